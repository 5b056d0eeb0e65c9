/*
 * Connects a layout rooted in a FrameLayout to the seven views of SettingsBaseBinding. mapBindings
 * collects an eight-slot array. The private constructor casts slots 1 to 7 into the base fields,
 * keeps slot 0 as frameRoot and calls invalidateAll to schedule the first pass. mDirtyFlags, under
 * the instance lock, only records whether a pass is pending; executeBindings clears it and sets no
 * view values.
 */
package com.jallemex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jallemex.R;

public class SettingsFragmentBinding extends SettingsBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * relMain takes slot 1 and the five LinearLayouts take slots 2 to 6. Slot 0 is the unlisted
     * root.
     */
    private static final SparseIntArray sViewsWithIds;
    
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.relMain, 1);
        sViewsWithIds.put(R.id.linearChangePass, 2);
        sViewsWithIds.put(R.id.linearFaq, 3);
        sViewsWithIds.put(R.id.linearPrivacyPolicy, 4);
        sViewsWithIds.put(R.id.linearRateus, 5);
        sViewsWithIds.put(R.id.linearLogout, 6);
        sViewsWithIds.put(R.id.txtVersion, 7);
    }
    
    private final FrameLayout frameRoot;
    
    private long mDirtyFlags;
    
    public SettingsFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this ( bindingComponent , root , ViewDataBinding
                .mapBindings ( bindingComponent , root , 8 , sIncludes , sViewsWithIds ) );
    }
    
    private SettingsFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Base-class order differs from slot order: linearChangePass (2), linearFaq (3),
        // linearLogout (6), linearPrivacyPolicy (4), linearRateus (5), then relMain (1) and
        // txtVersion (7).
        super ( bindingComponent , root , 0 , ( LinearLayout ) bindings[2] ,
                ( LinearLayout ) bindings[3] , ( LinearLayout ) bindings[6] ,
                ( LinearLayout ) bindings[4] , ( LinearLayout ) bindings[5] , ( RelativeLayout ) bindings[1] ,
                ( TextView ) bindings[7] );
        // Starts with every bit set. invalidateAll immediately sets it to 1.
        this.mDirtyFlags = -1;
        this.frameRoot = ( FrameLayout ) bindings[0];
        this.frameRoot.setTag ( null );
        setRootTag ( root );
        invalidateAll ( );
    }
    
    @Override
    protected void executeBindings() {
        synchronized ( this ) {
            // The flag is read and zeroed inside one synchronized block. An invalidateAll on
            // another thread therefore lands either before, and is consumed, or after, and leaves
            // the flag at 1.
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
        switch (localFieldId) {
        }
        return false;
    }
}
