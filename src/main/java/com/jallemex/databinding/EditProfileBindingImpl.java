/*
 * Concrete binding for the edit-profile layout, whose root is a FrameLayout. mapBindings fills a
 * fourteen-slot array: slot 0 for the root and 1 to 13 for the ids in the static table. The
 * private constructor casts each slot and hands it to EditProfileBinding's constructor. No
 * variables or observed fields exist, so a rebind only clears the dirty flags.
 */
package com.jallemex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jallemex.R;

public class EditProfileBindingImpl extends EditProfileBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots follow layout order, not field order. The size of 14 given to mapBindings is these
        // 13 ids plus the root at slot 0.
        sViewsWithIds.put(R.id.relMain, 1);
        sViewsWithIds.put(R.id.topPanel, 2);
        sViewsWithIds.put(R.id.imgBack, 3);
        sViewsWithIds.put(R.id.txtEdit, 4);
        sViewsWithIds.put(R.id.edtFirstName, 5);
        sViewsWithIds.put(R.id.edtLastName, 6);
        sViewsWithIds.put(R.id.edtEmail, 7);
        sViewsWithIds.put(R.id.edtMobile, 8);
        sViewsWithIds.put(R.id.edtBirthday, 9);
        sViewsWithIds.put(R.id.spinnerGender, 10);
        sViewsWithIds.put(R.id.edtStreetAddress, 11);
        sViewsWithIds.put(R.id.spinnerState, 12);
        sViewsWithIds.put(R.id.edtLocation, 13);
    }
    // views
    private final FrameLayout mboundView0;

    public EditProfileBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private EditProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order. For example, bindings[9] (edtBirthday)
        // comes first, and the spinnerGender view in slot 10 lands in the genderSpinner field.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.Spinner) bindings[10]
            , (android.widget.Spinner) bindings[12]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last, after every field and the root tag are set, so the first binding pass is
        // requested on a complete object.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending while any dirty bit is set. All bits are set at field initialisation, bit 0
            // after invalidateAll, and none after executeBindings.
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
            // The flags are read and cleared under the same lock that invalidateAll and
            // hasPendingBindings take.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable)  {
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
