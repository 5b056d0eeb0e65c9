/*
 * Binds the promo-code layout to AbstractPromoCodeBinding. A static table maps five view IDs to
 * slots in a six-entry array. The constructor has ViewDataBinding.mapBindings fill that array from
 * the inflated root, then casts each slot to its view type and hands it to the superclass. A
 * single dirty flag tracks pending work: invalidateAll sets it and schedules a rebind, and
 * executeBindings clears it.
 */
package com.jallemex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jallemex.R;

public class AddPromoCodeBinding extends AbstractPromoCodeBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slot 0 is left for the root ConstraintLayout, so the IDs start at 1. Each number is an index
     * into the array mapBindings returns; for example, R.id.imgBack maps to 2, so bindings[2]
     * becomes the ImageView.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    private final ConstraintLayout constraintLayout;
    /**
     * Starts with every bit set, so hasPendingBindings reports work even before the constructor
     * calls invalidateAll.
     */
    private long dirtyFlags = -1;

    static {
        viewIdMap.put(R.id.topPanel, 1);
        viewIdMap.put(R.id.imgBack, 2);
        viewIdMap.put(R.id.txtApply, 3);
        viewIdMap.put(R.id.lnr_main, 4);
        viewIdMap.put(R.id.edtAddPromoCode, 5);
    }

    public AddPromoCodeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewIdMap));
    }

    private AddPromoCodeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (android.widget.EditText) bindings[5],
                (android.widget.ImageView) bindings[2],
                (android.widget.LinearLayout) bindings[4],
                (android.widget.LinearLayout) bindings[1],
                (android.widget.TextView) bindings[3]);
        this.constraintLayout = (ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }
}
