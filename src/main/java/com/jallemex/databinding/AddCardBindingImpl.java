/*
 * Builds the card-entry binding from an inflated view tree. A static table gives each view id a
 * slot, and mapBindings walks the tree to fill a slot array. The private constructor then passes
 * the slots to the base fields. The layout has no variables, so a rebind only clears the dirty
 * flag. mDirtyFlags starts as all ones; invalidateAll sets it to 1 and schedules a rebind, and
 * executeBindings sets it back to zero. From then on hasPendingBindings returns false.
 */
package com.jallemex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jallemex.R;

public class AddCardBindingImpl extends AddCardBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 holds the root, so ids start at
     * 1; for example R.id.btnContinue maps to 16, and bindings[16] becomes btnContinue.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgBackTop, 1);
        sViewsWithIds.put(R.id.imgBMH, 2);
        sViewsWithIds.put(R.id.imgBack, 3);
        sViewsWithIds.put(R.id.txtUserEmail, 4);
        sViewsWithIds.put(R.id.linearCard, 5);
        sViewsWithIds.put(R.id.imgCardType, 6);
        sViewsWithIds.put(R.id.edtCard, 7);
        sViewsWithIds.put(R.id.edtMonths, 8);
        sViewsWithIds.put(R.id.edtYear, 9);
        sViewsWithIds.put(R.id.edtCVV, 10);
        sViewsWithIds.put(R.id.chkRemember, 11);
        sViewsWithIds.put(R.id.linearRememberCard, 12);
        sViewsWithIds.put(R.id.recycleRememberCard, 13);
        sViewsWithIds.put(R.id.listRememberCard, 14);
        sViewsWithIds.put(R.id.txtAddNewCard, 15);
        sViewsWithIds.put(R.id.btnContinue, 16);
    }
    // views
    private final RelativeLayout mboundView0;

    public AddCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 17 is the slot count: the root in slot 0 plus the id slots 1 to 16. It must be larger
        // than the highest slot number in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private AddCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order. edtCVV comes
        // from slot 10, while edtCard, the next argument, comes from slot 7. The 0 means no
        // observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[16]
            , (android.widget.CheckBox) bindings[11]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ScrollView) bindings[12]
            , (android.widget.ListView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Slot 0 is the root RelativeLayout, and clearing its tag removes the marker that
        // mapBindings used to recognise the root.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind, so hasPendingBindings stays true
        // until executeBindings runs.
        invalidateAll();
    }

    /**
     * Returns true while any dirty bit is set. It reads under the same lock that invalidateAll and
     * executeBindings take.
     */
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
     * Sets only bit 0 (0x1), the single flag this layout has, then asks the base class to schedule
     * executeBindings.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Copies and zeroes the flags inside one lock, so a concurrent invalidateAll lands either
     * before the reset or as a fresh dirty bit for the next pass. With no variables, no views are
     * updated after the reset.
     */
    @Override
    protected void executeBindings() {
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
        // No variable ids are handled here: the method returns true for every id and stores
        // nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty because the constructor registered zero observable fields, so every
        // call returns false.
        switch (localFieldId) {
        }
        return false;
    }
}
