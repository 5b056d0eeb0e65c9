/*
 * Builds the web-page binding on a RelativeLayout root. The id-to-slot map lets mapBindings fill a
 * seven-slot array, and the private constructor casts each slot into its base field. No variables
 * are bound, so rebinding only clears the single dirty flag that invalidateAll sets.
 */
package com.jallemex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jallemex.R;

public class WebPageBindingImpl extends WebPageBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is the root, so R.id.topPanel takes 1 and R.id.txtRetry takes 6.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topPanel, 1);
        sViewsWithIds.put(R.id.imgBack, 2);
        sViewsWithIds.put(R.id.scrollView, 3);
        sViewsWithIds.put(R.id.webView, 4);
        sViewsWithIds.put(R.id.linearNoInternet, 5);
        sViewsWithIds.put(R.id.txtRetry, 6);
    }
    // views
    private final RelativeLayout mboundView0;

    public WebPageBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 7 slots: root plus six ids, with 6 the highest index used.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private WebPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Base parameter order puts webView from slot 4 last, after txtRetry from slot 6.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ScrollView) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.webkit.WebView) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root marker tag, then setRootTag links the root view back to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first rebind by marking the binding dirty.
        invalidateAll();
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

    /**
     * Sets the one flag, 0x1, then requests a rebind.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags in a locked step; there are no views to update.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Accepts no variables: returns true for any id without storing the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Every call returns false because no fields are observed.
        switch (localFieldId) {
        }
        return false;
    }
}
