/*
 * Connects a layout to the view fields of ItemDetailBaseBinding. The public constructor has
 * ViewDataBinding.mapBindings walk the view tree into a 27-slot array, using the id-to-slot table
 * built in the static block. The private constructor casts twenty-six of those slots into the
 * base-class fields and keeps slot 0 as the root RelativeLayout. After that the only state is
 * mDirtyFlags under the instance lock: invalidateAll sets it and asks for a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is nonzero.
 */
package com.jallemex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.adroitandroid.chipcloud.ChipCloud;
import com.jallemex.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public class ItemDetailBinding extends ItemDetailBaseBinding {
    
    /**
     * Null, so mapBindings resolves no included layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots run from 1 to 26 with no gaps. Slot 0 is left for the root view, which is why the
     * array size below is 27.
     */
    private static final SparseIntArray sViewsWithIds;
    
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray ( );
        sViewsWithIds.put ( R.id.relShimmer , 1 );
        sViewsWithIds.put ( R.id.relMain , 2 );
        sViewsWithIds.put ( R.id.relStatus , 3 );
        sViewsWithIds.put ( R.id.discoverItemRefresh , 4 );
        sViewsWithIds.put ( R.id.imgProduct , 5 );
        sViewsWithIds.put ( R.id.txtItemLeft , 6 );
        sViewsWithIds.put ( R.id.imgItemTag , 7 );
        sViewsWithIds.put ( R.id.linearSkip , 8 );
        sViewsWithIds.put ( R.id.imgBack , 9 );
        sViewsWithIds.put ( R.id.imgSaved , 10 );
        sViewsWithIds.put ( R.id.txtItemName , 11 );
        sViewsWithIds.put ( R.id.txtItemPickUpTime , 12 );
        sViewsWithIds.put ( R.id.txtOriginalPrice , 13 );
        sViewsWithIds.put ( R.id.txtDiscountedPrice , 14 );
        sViewsWithIds.put ( R.id.txtDiscountedOffer , 15 );
        sViewsWithIds.put ( R.id.txtAddress , 16 );
        sViewsWithIds.put ( R.id.linMap , 17 );
        sViewsWithIds.put ( R.id.webViewItemDesc , 18 );
        sViewsWithIds.put ( R.id.txtItemDesc , 19 );
        sViewsWithIds.put ( R.id.chip_cloud , 20 );
        sViewsWithIds.put ( R.id.imgMinus , 21 );
        sViewsWithIds.put ( R.id.txtItemCount , 22 );
        sViewsWithIds.put ( R.id.imgPlus , 23 );
        sViewsWithIds.put ( R.id.linearCheckout , 24 );
        sViewsWithIds.put ( R.id.txtCheckOut , 25 );
        sViewsWithIds.put ( R.id.itemPrice , 26 );
    }
    
    private final RelativeLayout rootLayout;
    
    private long mDirtyFlags;
    
    public ItemDetailBinding ( DataBindingComponent bindingComponent , View root ) {
        // 27 is the largest slot, 26, plus one for slot 0. Adding a view means a new slot number,
        // a larger count here and a new cast below.
        this ( bindingComponent , root , ViewDataBinding
                .mapBindings ( bindingComponent , root , 27 , sIncludes , sViewsWithIds ) );
    }
    
    private ItemDetailBinding ( DataBindingComponent bindingComponent , View root , Object[] bindings ) {
        // Arguments follow the base-class parameter order, not the slot order, so read each index
        // against the table. For example, chip_cloud is slot 20 and comes first,
        // discoverItemRefresh is slot 4 and lands in swipeRefresh, and relMain is slot 2 and lands
        // in contentLayout.
        super ( bindingComponent , root , 0 , ( ChipCloud ) bindings[20] , ( SwipeRefreshLayout ) bindings[4] ,
                ( ImageView ) bindings[9] , ( ImageView ) bindings[7] , ( ImageView ) bindings[21] ,
                ( ImageView ) bindings[23] , ( ImageView ) bindings[5] , ( ImageView ) bindings[10] ,
                ( TextView ) bindings[26] , ( LinearLayout ) bindings[17] , ( LinearLayout ) bindings[24] ,
                ( RelativeLayout ) bindings[8] , ( RelativeLayout ) bindings[2] , ( ShimmerFrameLayout ) bindings[1] ,
                ( RelativeLayout ) bindings[3] , ( TextView ) bindings[16] , ( TextView ) bindings[25] ,
                ( TextView ) bindings[15] , ( TextView ) bindings[14] , ( TextView ) bindings[22] ,
                ( TextView ) bindings[19] , ( TextView ) bindings[6] , ( TextView ) bindings[11] ,
                ( TextView ) bindings[12] , ( TextView ) bindings[13] , ( WebView ) bindings[18] );
        this.mDirtyFlags = -1;
        this.rootLayout = ( RelativeLayout ) bindings[0];
        this.rootLayout.setTag ( null );
        // Records this binding on the root view so the view can later be traced back to it.
        setRootTag ( root );
        invalidateAll ( );
    }
    
    @Override
    protected void executeBindings ( ) {
        synchronized ( this ) {
            long flags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
            // no binding expressions in this layout
        }
    }
    
    @Override
    public boolean hasPendingBindings ( ) {
        synchronized ( this ) {
            if ( mDirtyFlags != 0 ) {
                return true;
            }
        }
        return false;
    }
    
    public void invalidateAll ( ) {
        synchronized ( this ) {
            // Only bit 0 is ever set here, and it replaces the -1 from the constructor before any
            // pass runs.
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
        // The binding was built with 0 local fields, so no observable reports here and the method
        // returns false for every id.
        switch (localFieldId) {
        }
        return false;
    }
}
