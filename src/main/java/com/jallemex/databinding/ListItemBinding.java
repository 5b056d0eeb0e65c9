/*
 * Binds a row layout's twelve id-tagged views, from a ConstraintLayout and two LinearLayouts to
 * eight TextViews and a plain View, to ListItemBindingBase fields. The constructor maps the
 * inflated tree into a thirteen-slot array, casts each slot and passes it up, then calls
 * invalidateAll. mDirtyFlags, guarded by this object's lock, is the only state, and
 * executeBindings clears it without touching any view.
 */
package com.jallemex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.jallemex.R;

public class ListItemBinding extends ListItemBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is the root, so the twelve ids take slots 1 to 12 and mapBindings is asked for 13
     * slots.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.constraintLay_Click, 1);
        sViewsWithIds.put(R.id.linearLay_Click, 2);
        sViewsWithIds.put(R.id.linearLay_Click2, 3);
        sViewsWithIds.put(R.id.imgItemImage, 4);
        sViewsWithIds.put(R.id.txtItemName, 5);
        sViewsWithIds.put(R.id.txtItemLeft, 6);
        sViewsWithIds.put(R.id.txtItemType, 7);
        sViewsWithIds.put(R.id.txtItemPickUpTime, 8);
        sViewsWithIds.put(R.id.txtItemDistance, 9);
        sViewsWithIds.put(R.id.txtOriginalPrice, 10);
        sViewsWithIds.put(R.id.txtDiscountedPrice, 11);
        sViewsWithIds.put(R.id.viewDisable, 12);
    }
    // views
    private final RelativeLayout rootLayout;
    /**
     * Begins at -1, so hasPendingBindings() reports dirty until executeBindings() clears it.
     */
    private long mDirtyFlags = -1L;

    public ListItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameter order differs from slot order: txtDiscountedPrice is slot 11 and
        // txtOriginalPrice slot 10, so a new view must be passed at the parameter position that
        // matches its field.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[3]
            , (TextView) bindings[11]
            , (TextView) bindings[9]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            , (TextView) bindings[10]
            , (View) bindings[12]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's layout tag once mapping has used it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Last step, so the rebind it requests sees every field set.
        invalidateAll();
    }
    /**
     * Sets the dirty bit under the lock and calls requestRebind() after releasing it.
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
            // The flags are copied and zeroed under the lock, so a concurrent invalidateAll is
            // either cleared here or stays pending.
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Any id is accepted; the value is dropped and true returned.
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
