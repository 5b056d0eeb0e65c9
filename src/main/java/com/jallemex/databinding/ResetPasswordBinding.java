/*
 * Connects a layout rooted in a ScrollView to the ten views of ResetPasswordBaseBinding. The
 * public constructor gets an eleven-slot array from ViewDataBinding.mapBindings. The private
 * constructor casts slots 1 to 10 into the base fields, keeps slot 0 as scrollRoot and calls
 * invalidateAll. Afterwards mDirtyFlags, guarded by the instance lock, is the only changing state:
 * invalidateAll sets it to 1, executeBindings clears it without writing to any view, and
 * hasPendingBindings reports it.
 */
package com.jallemex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jallemex.R;

public class ResetPasswordBinding extends ResetPasswordBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Ids take slots 1 to 10, and slot 0 is the unlisted root ScrollView.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linearClose, 1);
        sViewsWithIds.put(R.id.imgBack, 2);
        sViewsWithIds.put(R.id.bottomIcon, 3);
        sViewsWithIds.put(R.id.edtEmail, 4);
        sViewsWithIds.put(R.id.linearPasswordChange, 5);
        sViewsWithIds.put(R.id.edtTempPassword, 6);
        sViewsWithIds.put(R.id.edtNewPass, 7);
        sViewsWithIds.put(R.id.txtPasswordInfo, 8);
        sViewsWithIds.put(R.id.edtRetypePassword, 9);
        sViewsWithIds.put(R.id.btnResetPass, 10);
    }

    private final ScrollView scrollRoot;
    private long mDirtyFlags;
    
    public ResetPasswordBinding(DataBindingComponent bindingComponent, View root) {
        // Eleven is the highest slot, 10, plus one.
        this ( bindingComponent , root , ViewDataBinding
                .mapBindings ( bindingComponent , root , 11 , sIncludes , sViewsWithIds ) );
    }
    
    private ResetPasswordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the base-class parameters, not the slots. bottomIcon is slot 3 but comes
        // first, btnResetPass is slot 10 and comes second, and the EditTexts follow as slots 4, 7,
        // 9 and 6.
        super ( bindingComponent , root , 0 , ( View ) bindings[3] , ( Button ) bindings[10] ,
                ( EditText ) bindings[4] , ( EditText ) bindings[7] , ( EditText ) bindings[9] ,
                ( EditText ) bindings[6] , ( ImageView ) bindings[2] , ( RelativeLayout ) bindings[1] ,
                ( LinearLayout ) bindings[5] , ( TextView ) bindings[8] );
        // Starts with all bits set before invalidateAll narrows it to 1.
        this.mDirtyFlags = -1;
        this.scrollRoot = ( ScrollView ) bindings[0];
        this.scrollRoot.setTag ( null );
        setRootTag ( root );
        invalidateAll ( );
    }
    
    @Override
    protected void executeBindings() {
        // Reads and clears the flag atomically with respect to invalidateAll.
        synchronized ( this ) {
            long flags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
            // no binding expressions in this layout
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized ( this ) {
            // A nonzero flag means invalidateAll ran after the last executeBindings. Once
            // construction finishes, only 0 or 1 can occur.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    public void invalidateAll() {
        synchronized ( this ) {
            mDirtyFlags = 1;
        }
        requestRebind ( );
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 local fields no observable is tracked, so every call falls through the empty
        // switch and returns false.
        switch (localFieldId) {
        }
        return false;
    }
}
