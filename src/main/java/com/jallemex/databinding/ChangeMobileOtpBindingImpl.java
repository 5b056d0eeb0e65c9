/*
 * Concrete binding for the change-mobile OTP layout. The public constructor has
 * ViewDataBinding.mapBindings collect the root and six id-tagged views into a seven-slot array.
 * The private constructor then casts each slot to the type the parent expects. With no variables
 * or observed fields, a binding pass only clears the dirty flags.
 */
package com.jallemex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jallemex.R;

/**
 * This class binds the layout ids linearClose, imgBack, txtMobile, edtOTP, btnNext and
 * txtResendCode to ChangeMobileOtpBinding's differently named fields.
 */
public class ChangeMobileOtpBindingImpl extends ChangeMobileOtpBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each id maps to its slot in the bindings array. Slot 0 is the root, so the ids take 1 to
        // 6 and mapBindings gets a size of 7.
        sViewsWithIds.put(R.id.linearClose, 1);
        sViewsWithIds.put(R.id.imgBack, 2);
        sViewsWithIds.put(R.id.txtMobile, 3);
        sViewsWithIds.put(R.id.edtOTP, 4);
        sViewsWithIds.put(R.id.btnNext, 5);
        sViewsWithIds.put(R.id.txtResendCode, 6);
    }
    // views
    private final RelativeLayout mboundView0;

    public ChangeMobileOtpBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ChangeMobileOtpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order; slot 5, btnNext, goes
        // first as nextButton.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            , (android.widget.EditText) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root's own tag is cleared before setRootTag attaches this binding to root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Bit 0 marks a full rebind as pending. requestRebind schedules executeBindings, which
            // here only resets the flags.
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true for any variable id and stores nothing.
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
