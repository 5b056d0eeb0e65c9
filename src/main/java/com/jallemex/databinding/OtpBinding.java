/*
 * Binds a layout's six id-tagged views (a Button, an EditText, an ImageView, a LinearLayout and
 * two TextViews) to OtpBindingBase fields. The constructor collects them with mapBindings into a
 * seven-slot array, casts each slot and passes it up, then calls invalidateAll. The flag methods
 * share mDirtyFlags under this object's lock, and since nothing is bound a rebind only zeroes it.
 */
package com.jallemex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.jallemex.R;

public class OtpBinding extends OtpBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The ids take slots 1 to 6 because slot 0 holds the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.linearClose, 1);
        sViewsWithIds.put(R.id.imgBack, 2);
        sViewsWithIds.put(R.id.txtMobile, 3);
        sViewsWithIds.put(R.id.edtOTP, 4);
        sViewsWithIds.put(R.id.btnNext, 5);
        sViewsWithIds.put(R.id.txtResendCode, 6);
    }
    // views
    private final RelativeLayout rootLayout;
    /**
     * Begins at -1, so the binding counts as dirty until executeBindings() runs.
     */
    private long mDirtyFlags = -1L;

    public OtpBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private OtpBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows OtpBindingBase's parameters: btnNext is slot 5 and txtResendCode slot 6.
        super(bindingComponent, root, 0
            , (Button) bindings[5]
            , (EditText) bindings[4]
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[6]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Lets the root view return this binding when it is asked for it later.
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Marks the binding dirty under the lock and calls requestRebind() outside it.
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
            // Copy and reset share one lock hold, so an invalidateAll from another thread cannot
            // slip between them.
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
        // No local fields were registered (count 0), so there is no case and false is returned.
        switch (localFieldId) {
        }
        return false;
    }
}
