/*
 * Binds thirteen id-tagged views to PickupItemBindingBase fields: a Button, four ImageViews, two
 * LinearLayouts and six TextViews. The constructor has mapBindings fill a fourteen-slot array,
 * casts each slot and passes them up, then calls invalidateAll. mDirtyFlags, read and written
 * under this object's lock, is the shared state; with no variables bound, executeBindings only
 * clears it.
 */
package com.jallemex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.jallemex.R;

public class PickupItemBinding extends PickupItemBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is the root, so the ids fill slots 1 to 13 of the 14.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.imgBack, 1);
        sViewsWithIds.put(R.id.txtItemName, 2);
        sViewsWithIds.put(R.id.txtAddress, 3);
        sViewsWithIds.put(R.id.txtPhone, 4);
        sViewsWithIds.put(R.id.txtItemPickUpTime, 5);
        sViewsWithIds.put(R.id.txtPopup, 6);
        sViewsWithIds.put(R.id.linearOzHarvest, 7);
        sViewsWithIds.put(R.id.linearSecondBite, 8);
        sViewsWithIds.put(R.id.imgMinus, 9);
        sViewsWithIds.put(R.id.txtItemCount, 10);
        sViewsWithIds.put(R.id.imgPlus, 11);
        sViewsWithIds.put(R.id.txtDiscountedPrice, 12);
        sViewsWithIds.put(R.id.btnContinue, 13);
    }
    // views
    private final RelativeLayout rootLayout;
    /**
     * Starts at -1, with every bit set, so the binding reads as pending; the constructor's
     * invalidateAll then sets it to 1.
     */
    private long mDirtyFlags = -1L;

    public PickupItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private PickupItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 6, the view with id txtPopup, is cast to ImageView and passed last as imgPopup; a
        // view of another type in that slot would make the cast throw ClassCastException.
        super(bindingComponent, root, 0
            , (Button) bindings[13]
            , (ImageView) bindings[1]
            , (ImageView) bindings[9]
            , (ImageView) bindings[11]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[8]
            , (TextView) bindings[3]
            , (TextView) bindings[12]
            , (TextView) bindings[10]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (ImageView) bindings[6]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called after every field is set, so the requested rebind sees a complete object.
        invalidateAll();
    }
    /**
     * Sets the dirty bit under the lock, then calls requestRebind() outside it.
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
            // Nonzero means pending: 1 after construction, 0 once executeBindings has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Accepts any id without storing the value and returns true.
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
