/*
 * Connects a layout rooted in a FrameLayout to the eight views of ProfileEditBaseBinding. The
 * public constructor obtains a nine-slot array from mapBindings. The private constructor casts
 * slots 1 to 8 into the base fields, keeps slot 0 as frameRoot, records the binding on the root
 * and calls invalidateAll. From then on mDirtyFlags, guarded by the instance lock, is the only
 * changing state, and no pass writes to any view.
 */
package com.jallemex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jallemex.R;

public class UserSettingBinding extends ProfileEditBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * relMain is slot 1, the TextViews and the Spinner fill slots 2 to 8, and the root is slot 0.
     */
    private static final SparseIntArray sViewsWithIds;
    
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray ( );
        sViewsWithIds.put ( R.id.relMain , 1 );
        sViewsWithIds.put ( R.id.edtFullName , 2 );
        sViewsWithIds.put ( R.id.edtEmail , 3 );
        sViewsWithIds.put ( R.id.edtMobile , 4 );
        sViewsWithIds.put ( R.id.edtBirthday , 5 );
        sViewsWithIds.put ( R.id.spinnerGender , 6 );
        sViewsWithIds.put ( R.id.edtStreetAddress , 7 );
        sViewsWithIds.put ( R.id.edtLocation , 8 );
    }
    
    private final FrameLayout frameRoot;
    
    private long mDirtyFlags;
    
    public UserSettingBinding(DataBindingComponent bindingComponent, View root) {
        // Nine is the highest slot, 8, plus one.
        this ( bindingComponent , root , ViewDataBinding
                .mapBindings ( bindingComponent , root , 9 , sIncludes , sViewsWithIds ) );
    }
    
    private UserSettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow ProfileEditBaseBinding's order: edtBirthday (5), edtEmail (3),
        // edtFullName (2), edtLocation (8), edtMobile (4), edtStreetAddress (7), relMain (1),
        // spinnerGender (6). Only the Spinner and RelativeLayout casts fail on a mix-up; swaps
        // among the six TextView slots go unnoticed.
        super ( bindingComponent , root , 0 , ( TextView ) bindings[5] , ( TextView ) bindings[3] ,
                ( TextView ) bindings[2] , ( TextView ) bindings[8] , ( TextView ) bindings[4] ,
                ( TextView ) bindings[7] , ( RelativeLayout ) bindings[1] , ( Spinner ) bindings[6] );
        // Starts with all bits set. invalidateAll then sets the flag to 1 and schedules the first
        // pass.
        this.mDirtyFlags = -1;
        this.frameRoot = ( FrameLayout ) bindings[0];
        this.frameRoot.setTag ( null );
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
        // Returns false for any id, so a field change never triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }
}
