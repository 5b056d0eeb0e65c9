/*
 * Builds the binding for a layout whose root is a ConstraintLayout. A static id-to-slot table
 * drives mapBindings, and the private constructor sends the filled slots to the six base fields.
 * The layout has no variables, so the dirty flag is the only state: it starts all ones,
 * invalidateAll sets it to 1, and executeBindings zeroes it.
 */
package com.jallemex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jallemex.R;

public class PromoCodeBindingImpl extends PromoCodeBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is kept for the root, so ids use slots 1 to 6; for example R.id.recyclerPromocode
     * maps to slot 5.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topPanel, 1);
        sViewsWithIds.put(R.id.imgBack, 2);
        sViewsWithIds.put(R.id.txtAdd, 3);
        sViewsWithIds.put(R.id.linearMain, 4);
        sViewsWithIds.put(R.id.recyclerPromocode, 5);
        sViewsWithIds.put(R.id.linearNoData, 6);
    }
    // views
    private final ConstraintLayout mboundView0;

    public PromoCodeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 7 slots cover the root plus six id slots, one more than the highest slot in
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PromoCodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base parameter order, so topPanel from slot 1 is passed fifth,
        // after recyclerPromocode from slot 5.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root marker tag before setRootTag attaches this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the binding dirty, so a rebind is scheduled and hasPendingBindings returns true
        // until it runs.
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
     * Sets the single flag bit 0x1 under the lock, then schedules executeBindings through the base
     * class.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are read and zeroed together under the lock, which leaves no variable to apply
        // and no views to update.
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
        // Handles no variable ids; returns true for any id without storing the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no field change is handled and false is returned.
        switch (localFieldId) {
        }
        return false;
    }
}
