/*
 * Binds twelve id-tagged views to ProfileEditBindingBase fields: seven EditTexts, two Spinners, a
 * LinearLayout, an ImageView and a TextView. The constructor has mapBindings fill a thirteen-slot
 * array, casts each slot, passes them up in parameter order and then calls invalidateAll. The flag
 * methods share mDirtyFlags under this object's lock; nothing is bound, so a rebind just zeroes
 * it.
 */
package com.jallemex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.jallemex.R;

public class ProfileEditBinding extends ProfileEditBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The root takes slot 0, leaving slots 1 to 12 for the ids.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.topPanel, 1);
        sViewsWithIds.put(R.id.txtCancel, 2);
        sViewsWithIds.put(R.id.txtSave, 3);
        sViewsWithIds.put(R.id.edtFirstName, 4);
        sViewsWithIds.put(R.id.edtLastName, 5);
        sViewsWithIds.put(R.id.edtEmail, 6);
        sViewsWithIds.put(R.id.edtMobile, 7);
        sViewsWithIds.put(R.id.edtBirthday, 8);
        sViewsWithIds.put(R.id.spinnerGender, 9);
        sViewsWithIds.put(R.id.edtStreetAddress, 10);
        sViewsWithIds.put(R.id.spinnerState, 11);
        sViewsWithIds.put(R.id.edtLocation, 12);
    }
    // views
    private final RelativeLayout rootLayout;
    /**
     * Starts at -1, so hasPendingBindings() reports pending changes from construction onward.
     */
    private long mDirtyFlags = -1L;

    public ProfileEditBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ProfileEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The view with id txtCancel (slot 2) is cast to ImageView and becomes cancelButton, and
        // txtSave (slot 3) becomes saveButton as a TextView; a cast throws ClassCastException if
        // the inflated view has another type.
        super(bindingComponent, root, 0
            , (EditText) bindings[8]
            , (EditText) bindings[6]
            , (EditText) bindings[4]
            , (EditText) bindings[5]
            , (EditText) bindings[12]
            , (EditText) bindings[7]
            , (EditText) bindings[10]
            , (Spinner) bindings[9]
            , (Spinner) bindings[11]
            , (LinearLayout) bindings[1]
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Ties this binding to the root view so it can be looked up from that view.
        setRootTag(root);
        // Sets the flags to 1 and schedules a rebind once all fields exist.
        invalidateAll();
    }
    /**
     * Sets the dirty bit under the lock and calls requestRebind() once the lock is released.
     */
    public void invalidateAll() {
        synchronized(this) {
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
        synchronized(this) {
            // Copy and zero happen in one locked step, so a concurrent invalidateAll lands wholly
            // before or after them.
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Empty because no local fields were registered; false requests no rebind.
        switch (localFieldId) {
        }
        return false;
    }
}
