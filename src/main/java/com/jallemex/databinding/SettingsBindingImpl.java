/*
 * Builds the settings binding on a FrameLayout root. A static table gives each view id a slot,
 * mapBindings fills an eleven-slot array, and the private constructor casts the slots into the
 * base fields in parameter order. No variables are bound, so the dirty flag is the only state. It
 * starts all ones, invalidateAll sets it to 1, and executeBindings resets it to zero.
 */
package com.jallemex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jallemex.R;

public class SettingsBindingImpl extends SettingsBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids take slots 1 to 10; for example R.id.txtVersion maps to 10 and R.id.linearLogout to 9.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.relMain, 1);
        sViewsWithIds.put(R.id.topPanel, 2);
        sViewsWithIds.put(R.id.imgBack, 3);
        sViewsWithIds.put(R.id.linearChangePass, 4);
        sViewsWithIds.put(R.id.linearMobileNo, 5);
        sViewsWithIds.put(R.id.linearFaq, 6);
        sViewsWithIds.put(R.id.linearPrivacyPolicy, 7);
        sViewsWithIds.put(R.id.linearRateus, 8);
        sViewsWithIds.put(R.id.linearLogout, 9);
        sViewsWithIds.put(R.id.txtVersion, 10);
    }
    // views
    private final FrameLayout mboundView0;

    public SettingsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 11 slots hold the root at index 0 plus the ten id slots.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private SettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order differs from slot order. linearLogout from slot 9 is passed fourth, and
        // linearMobileNo from slot 5 fifth, because the base constructor lists them that way.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Drops the root marker tag, and setRootTag then stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts dirty, so a rebind is queued and hasPendingBindings is true until it runs.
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
     * Bit 0x1 is the only flag. Setting it under the lock and then calling requestRebind queues
     * executeBindings.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Reads and zeroes mDirtyFlags atomically with respect to invalidateAll. No views are
        // updated afterwards because nothing is bound.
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
        // No variable ids are recognised; true is returned whatever the id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this always returns false.
        switch (localFieldId) {
        }
        return false;
    }
}
