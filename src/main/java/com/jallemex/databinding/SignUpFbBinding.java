/*
 * Binds fifteen id-tagged views, including a LoginButton and a TextInputLayout, to the fields that
 * SignUpBinding receives. The constructor has mapBindings fill a sixteen-slot array, casts each
 * slot to its type and passes them up, then marks the binding dirty. invalidateAll,
 * hasPendingBindings and executeBindings share mDirtyFlags under this object's lock; no variable
 * is bound, so a rebind only clears it.
 */
package com.jallemex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.jallemex.R;
import com.facebook.login.widget.LoginButton;
import com.google.android.material.textfield.TextInputLayout;

public class SignUpFbBinding extends SignUpBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 holds the root; the fifteen ids fill slots 1 to 15.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.linearClose, 1);
        sViewsWithIds.put(R.id.imgClose, 2);
        sViewsWithIds.put(R.id.txtLogin, 3);
        sViewsWithIds.put(R.id.edtFirstName, 4);
        sViewsWithIds.put(R.id.edtLastName, 5);
        sViewsWithIds.put(R.id.edtEmail, 6);
        sViewsWithIds.put(R.id.tilPassword, 7);
        sViewsWithIds.put(R.id.edtPassword, 8);
        sViewsWithIds.put(R.id.txtPasswordInfo, 9);
        sViewsWithIds.put(R.id.edtMobile, 10);
        sViewsWithIds.put(R.id.spinnerState, 11);
        sViewsWithIds.put(R.id.btnSignUp, 12);
        sViewsWithIds.put(R.id.txtTermsAndPrivacy, 13);
        sViewsWithIds.put(R.id.signUpfb, 14);
        // login_button gets slot 15, which the constructor casts to LoginButton.
        sViewsWithIds.put(R.id.login_button, 15);
    }
    // views
    private final RelativeLayout rootLayout;
    /**
     * Starts as -1, with every bit set, so the binding counts as pending; invalidateAll in the
     * constructor then sets it to 1.
     */
    private long mDirtyFlags = -1L;

    public SignUpFbBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private SignUpFbBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from argument order: slot 12 (btnSignUp) is passed first and slot 15
        // (the LoginButton) ninth. A cast throws ClassCastException if the inflated view has
        // another type.
        super(bindingComponent, root, 0
            , (Button) bindings[12]
            , (EditText) bindings[6]
            , (EditText) bindings[4]
            , (EditText) bindings[5]
            , (EditText) bindings[10]
            , (EditText) bindings[8]
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[1]
            , (LoginButton) bindings[15]
            , (LinearLayout) bindings[14]
            , (Spinner) bindings[11]
            , (TextInputLayout) bindings[7]
            , (TextView) bindings[3]
            , (TextView) bindings[9]
            , (TextView) bindings[13]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Attaches this binding to the root view.
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Marks the binding dirty under the lock, then calls requestRebind() outside it so that call does not run
     * while this monitor is held.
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
            // 1 after construction gives true; 0 after executeBindings gives false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Read and reset share one lock hold; no view is set from the copy.
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Any id is accepted; the value is discarded and true returned.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No cases, as 0 local fields were registered; false requests no rebind.
        switch (localFieldId) {
        }
        return false;
    }
}
