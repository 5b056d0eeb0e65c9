/*
 * Concrete binding for the onboarding layout, whose root is a LinearLayout. mapBindings fills a
 * thirteen-slot array from the root and twelve id-tagged views. The private constructor casts each
 * slot into OnBoardingBinding's fields. executeBindings only clears the dirty flags, because no
 * variables or observed fields are handled.
 */
package com.jallemex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jallemex.R;

public class OnBoardingBindingImpl extends OnBoardingBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow layout order; the twelve ids take 1 to 12 after the root's slot 0,
        // giving the size of 13 passed to mapBindings.
        sViewsWithIds.put(R.id.frameOnBoarding, 1);
        sViewsWithIds.put(R.id.pager, 2);
        sViewsWithIds.put(R.id.linearSkip, 3);
        sViewsWithIds.put(R.id.txtSkip, 4);
        sViewsWithIds.put(R.id.linearIndicator, 5);
        sViewsWithIds.put(R.id.btnRound1, 6);
        sViewsWithIds.put(R.id.btnRound2, 7);
        sViewsWithIds.put(R.id.btnRound3, 8);
        sViewsWithIds.put(R.id.btnRound4, 9);
        sViewsWithIds.put(R.id.linearSignUpLogin, 10);
        sViewsWithIds.put(R.id.btnSignUp, 11);
        sViewsWithIds.put(R.id.linearAlready, 12);
    }
    // views
    private final LinearLayout mboundView0;

    public OnBoardingBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private OnBoardingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order: the indicator images in slots 6 to 9 come
        // first, then btnSignUp from slot 11.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.Button) bindings[11]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.viewpager.widget.ViewPager) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last so the first rebind is requested only after every field and the root tag are
        // set.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Bit 0 marks a full rebind as pending until executeBindings clears it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Read and cleared under the same lock that invalidateAll and hasPendingBindings take.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true for every variable id and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local field is observed, so every change reports false and starts no rebind.
        switch (localFieldId) {
        }
        return false;
    }
}
