/*
 * Connects a layout to MobileChangeBaseBinding using two RelativeLayouts taken from unlisted slots
 * plus five views found by id. mapBindings fills a seven-slot array. The private constructor
 * passes slots 2 to 6 to the base class and keeps slots 0 and 1 as rootLayout and innerLayout.
 * mDirtyFlags, under the instance lock, tracks whether a pass is pending, and no pass writes to
 * any view.
 */
package com.jallemex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jallemex.R;

public class MobileChangeBinding extends MobileChangeBaseBinding {
	
	private static final IncludedLayouts sIncludes;
	/**
	 * Numbering starts at 2 because slots 0 and 1 hold rootLayout and innerLayout, which are not
	 * listed here.
	 */
	private static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.linearClose, 2);
		sViewsWithIds.put(R.id.imgClose, 3);
		sViewsWithIds.put(R.id.txtMobileChange, 4);
		// The view with id relMain goes to slot 5 and is cast to ScrollView for the base field
		// scrollMain.
		sViewsWithIds.put(R.id.relMain, 5);
		sViewsWithIds.put(R.id.edtMobile, 6);
	}

	private final RelativeLayout rootLayout;
    private final RelativeLayout innerLayout;
	private long mDirtyFlags;

	public MobileChangeBinding(DataBindingComponent bindingComponent, View root) {
		// Seven slots: 0 and 1 for the two unlisted layouts, and 2 to 6 for the ids above.
		this ( bindingComponent , root , ViewDataBinding
				.mapBindings ( bindingComponent , root , 7 , sIncludes , sViewsWithIds ) );
	}

	private MobileChangeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super ( bindingComponent , root , 0 , ( EditText ) bindings[6] , ( ImageView ) bindings[3] ,
				( RelativeLayout ) bindings[2] , ( ScrollView ) bindings[5] , ( TextView ) bindings[4] );
		this.mDirtyFlags = -1;
        this.rootLayout=( RelativeLayout ) bindings[0];
		this.rootLayout.setTag ( null );
		this.innerLayout=( RelativeLayout ) bindings[1];
		// Both unlisted layouts have their tags cleared, not only the root.
		this.innerLayout.setTag ( null );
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
			// Replaces the constructor's -1, so after construction the value is exactly 1 until
			// executeBindings resets it to 0.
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
