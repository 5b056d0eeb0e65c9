/*
 * Maps a layout rooted in a RelativeLayout onto the nine views of LoginBaseBinding. mapBindings
 * fills a ten-slot array from the static id table. The private constructor casts each slot into
 * the base fields and schedules the first pass through invalidateAll. mDirtyFlags, read and
 * written only under the instance lock, records whether a pass is pending, and executeBindings
 * clears it without touching any view.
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

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jallemex.R;
import com.facebook.login.widget.LoginButton;

public class LoginBinding extends LoginBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * The table uses the id linearfb with a lower-case f, while the base field it feeds is
     * linearFb. Slot 0 is not listed and holds the root.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linearClose, 1);
        sViewsWithIds.put(R.id.imgBack, 2);
        sViewsWithIds.put(R.id.txtSignUp, 3);
        sViewsWithIds.put(R.id.edtUserName, 4);
        sViewsWithIds.put(R.id.edtPassword, 5);
        sViewsWithIds.put(R.id.txtForgot, 6);
        sViewsWithIds.put(R.id.btnLogin, 7);
        sViewsWithIds.put(R.id.linearfb, 8);
        sViewsWithIds.put(R.id.login_button, 9);
    }

    private final RelativeLayout rootLayout;
    private long mDirtyFlags;

    public LoginBinding(DataBindingComponent bindingComponent, View root) {
        // Ten slots: slot 0 for the root plus ids 1 through 9.
        this ( bindingComponent , root , ViewDataBinding
                .mapBindings ( bindingComponent , root , 10 , sIncludes , sViewsWithIds ) );
    }

    private LoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast is tied to a slot above. For example, btnLogin is slot 7 and is the first
        // argument, and the view in slot 9 must be a LoginButton or the cast throws.
        super ( bindingComponent , root , 0 , ( Button ) bindings[7] , ( EditText ) bindings[5] ,
                ( EditText ) bindings[4] , ( ImageView ) bindings[2] , ( LinearLayout ) bindings[1] ,
                ( LinearLayout ) bindings[8] , ( LoginButton ) bindings[9] , ( TextView ) bindings[6] ,
                ( TextView ) bindings[3] );
        // Starts with all bits set, and invalidateAll narrows it to 1.
        this.mDirtyFlags = -1;
        this.rootLayout = ( RelativeLayout ) bindings[0];
        this.rootLayout.setTag ( null );
        setRootTag ( root );
        invalidateAll ( );
    }

    @Override
    protected void executeBindings() {
        synchronized ( this ) {
            long flags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
            // no binding expressions in this layout
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized ( this ) {
            // True from construction until the first executeBindings, and again after each
            // invalidateAll.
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
        // Called after the lock is released, so the lock is not held while the base class
        // schedules the pass.
        requestRebind ( );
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
