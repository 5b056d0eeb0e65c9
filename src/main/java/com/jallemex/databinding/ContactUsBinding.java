/*
 * Connects the contact-form layout to AbstractContactUsBinding. Eleven view IDs map to slots 1 to
 * 11 of a twelve-entry array, with the root RelativeLayout in slot 0. mapBindings fills the array,
 * and the constructor casts and forwards the views. A dirty flag, set by invalidateAll and cleared
 * by executeBindings, is the only binding state, since no variables or observables are registered.
 */
package com.jallemex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jallemex.R;

public class ContactUsBinding extends AbstractContactUsBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    private final RelativeLayout relativeLayout;
    private long dirtyFlags = -1;

    static {
        viewIdMap.put(R.id.linearClose, 1);
        viewIdMap.put(R.id.imgBack, 2);
        viewIdMap.put(R.id.txtSend, 3);
        viewIdMap.put(R.id.linearContactUsTitle, 4);
        viewIdMap.put(R.id.scroller, 5);
        viewIdMap.put(R.id.edtFirstName, 6);
        viewIdMap.put(R.id.edtLastName, 7);
        viewIdMap.put(R.id.edtEmail, 8);
        viewIdMap.put(R.id.edtPhone, 9);
        viewIdMap.put(R.id.spinnerSubject, 10);
        viewIdMap.put(R.id.edtMessage, 11);
    }

    public ContactUsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, includes, viewIdMap));
    }

    private ContactUsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order, so slot 8 (edtEmail) precedes slot 6
        // (edtFirstName) and slot 7 (edtLastName), matching the email, first name, last name
        // parameter order.
        super(bindingComponent, root, 0,
                (android.widget.EditText) bindings[8],
                (android.widget.EditText) bindings[6],
                (android.widget.EditText) bindings[7],
                (android.widget.EditText) bindings[11],
                (android.widget.EditText) bindings[9],
                (android.widget.ImageView) bindings[2],
                (android.widget.RelativeLayout) bindings[1],
                (android.widget.LinearLayout) bindings[4],
                (android.widget.LinearLayout) bindings[5],
                (android.widget.Spinner) bindings[10],
                (android.widget.TextView) bindings[3]);
        this.relativeLayout = (android.widget.RelativeLayout) bindings[0];
        this.relativeLayout.setTag(null);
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
