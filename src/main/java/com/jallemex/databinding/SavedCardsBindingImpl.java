/*
 * Builds the saved-cards binding on a FrameLayout root. The id-to-slot map drives mapBindings, and
 * the private constructor sends the slots to the base fields. One dirty flag tracks whether a
 * rebind is pending, and executeBindings only clears it.
 */
package com.jallemex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jallemex.R;

public class SavedCardsBindingImpl extends SavedCardsBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * R.id.listRememberCard maps to slot 5, which ends up in the cardList field.
     * R.id.relNoCardsAdded maps to slot 6, which becomes emptyView.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.relMain, 1);
        sViewsWithIds.put(R.id.topPanel, 2);
        sViewsWithIds.put(R.id.imgBack, 3);
        sViewsWithIds.put(R.id.txtAddNewCard, 4);
        sViewsWithIds.put(R.id.listRememberCard, 5);
        sViewsWithIds.put(R.id.relNoCardsAdded, 6);
        sViewsWithIds.put(R.id.txtNoCardsAdded, 7);
    }
    // views
    private final FrameLayout mboundView0;

    public SavedCardsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 8 = root slot 0 plus id slots 1 to 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SavedCardsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base order, so the ListView from slot 5 is passed second and the
        // empty-state RelativeLayout from slot 6 fourth.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ListView) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's marker tag, and setRootTag then ties this binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so hasPendingBindings reports true until executeBindings runs.
        invalidateAll();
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

    /**
     * Sets the lone flag 0x1 and asks for a rebind.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Zeroes the flags under the lock; there is nothing else to bind.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Always returns true and stores no value, since no variables exist.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The empty switch means no field change is handled.
        switch (localFieldId) {
        }
        return false;
    }
}
