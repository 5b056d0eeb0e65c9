/*
 * Builds the binding for a layout whose root is a LinearLayout. A static map assigns each view id
 * a slot, mapBindings fills those slots from the view tree, and the private constructor casts them
 * into the base fields. With no layout variables, binding work reduces to setting and clearing one
 * dirty flag.
 */
package com.jallemex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jallemex.R;

public class ReferralBindingImpl extends ReferralBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids fill slots 1 to 7 because slot 0 is the root; R.id.btnShareCode, for example, maps to 7.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topPanel, 1);
        sViewsWithIds.put(R.id.imgBack, 2);
        sViewsWithIds.put(R.id.imgHelp, 3);
        sViewsWithIds.put(R.id.viewBlankView, 4);
        sViewsWithIds.put(R.id.txtReferCode, 5);
        sViewsWithIds.put(R.id.txtReferDesc, 6);
        sViewsWithIds.put(R.id.btnShareCode, 7);
    }
    // views
    private final LinearLayout mboundView0;

    public ReferralBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 8 slots: root at 0 plus seven id slots, so index 7 is the highest valid slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ReferralBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base parameter order. btnShareCode from slot 7 comes first, and
        // viewBlankView from slot 4 comes last as a plain View.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the root marker tag, then setRootTag records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag and schedules the first rebind.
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
     * Sets dirty bit 0x1, the only flag defined, then requests a rebind.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Takes the flags and resets them to zero in one locked step, so hasPendingBindings turns
        // false. There are no bound expressions to evaluate.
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
        // Returns true for every variable id and keeps nothing, since the layout declares no
        // variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so every call returns false.
        switch (localFieldId) {
        }
        return false;
    }
}
