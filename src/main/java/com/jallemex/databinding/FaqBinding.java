/*
 * Binds a layout rooted in a RelativeLayout to the four views held by WebPageBaseBinding. The
 * public constructor has ViewDataBinding.mapBindings collect the views into a five-slot array. The
 * private constructor casts the slots into the base fields and schedules a first pass.
 * mDirtyFlags, guarded by the instance lock, is the only changing state: invalidateAll sets it,
 * executeBindings clears it and hasPendingBindings reads it, and no pass writes a value into any
 * view.
 */
package com.jallemex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jallemex.R;

public class FaqBinding extends WebPageBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slot 0 is not listed here because it holds the root RelativeLayout, so the ids start at 1.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topPanel, 1);        
        sViewsWithIds.put(R.id.imgBack, 2);        
        sViewsWithIds.put(R.id.relMain, 3);
        sViewsWithIds.put(R.id.webView, 4);
    }

    private final RelativeLayout rootLayout;
    private long mDirtyFlags;
    
    public FaqBinding(DataBindingComponent bindingComponent, View root) {
        this ( bindingComponent , root , ViewDataBinding
                .mapBindings ( bindingComponent , root , 5 , sIncludes , sViewsWithIds ) );
    }
    
    private FaqBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the slot table: topPanel is slot 1, imgBack slot 2, the view with
        // id relMain slot 3 (it becomes scrollMain) and webView slot 4. Renumbering an id without
        // changing its cast here hands the wrong view to the base class or throws
        // ClassCastException.
        super ( bindingComponent , root , 0 , ( ImageView ) bindings[2] , ( ScrollView ) bindings[3] ,
                ( LinearLayout ) bindings[1] , ( WebView ) bindings[4] );
        // Starts with all bits set, then invalidateAll narrows it to 1.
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
