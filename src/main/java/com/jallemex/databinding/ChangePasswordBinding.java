/*
 * Connects the password-change layout to AbstractChangePasswordBinding. A static table maps eight
 * view IDs to slots 2 through 9 of a ten-entry array. mapBindings fills the array from the
 * inflated root. Slots 0 and 1 hold two relative layouts that this class keeps privately, and the
 * constructor casts the remaining slots to their view types and passes them up. A dirty flag, set
 * by invalidateAll and cleared in executeBindings, marks whether a rebind is pending.
 */
package com.jallemex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jallemex.R;

public class ChangePasswordBinding extends AbstractChangePasswordBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    private final RelativeLayout outerRelativeLayout;
    private final RelativeLayout innerRelativeLayout;
    private long dirtyFlags = -1;

    static {
        viewIdMap.put(R.id.linearClose, 2);
        viewIdMap.put(R.id.imgClose, 3);
        viewIdMap.put(R.id.txtPassChange, 4);
        // R.id.relMain lands in slot 5, which the constructor casts to ScrollView and passes as
        // scrollView. That layout element must therefore be a ScrollView, or the cast fails.
        viewIdMap.put(R.id.relMain, 5);
        viewIdMap.put(R.id.edtCurrentPass, 6);
        viewIdMap.put(R.id.edtNewPass, 7);
        viewIdMap.put(R.id.txtPasswordInfo, 8);
        viewIdMap.put(R.id.edtRetypePass, 9);
    }

    public ChangePasswordBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includes, viewIdMap));
    }

    private ChangePasswordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (android.widget.EditText) bindings[6],
                (android.widget.EditText) bindings[7],
                (android.widget.EditText) bindings[9],
                (android.widget.ImageView) bindings[3],
                (android.widget.RelativeLayout) bindings[2],
                (android.widget.ScrollView) bindings[5],
                (android.widget.TextView) bindings[4],
                (android.widget.TextView) bindings[8]);
        this.outerRelativeLayout = (android.widget.RelativeLayout) bindings[0];
        this.outerRelativeLayout.setTag(null);
        this.innerRelativeLayout = (android.widget.RelativeLayout) bindings[1];
        // Clears the binding tags that mapBindings used to place slots 0 and 1.
        this.innerRelativeLayout.setTag(null);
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
