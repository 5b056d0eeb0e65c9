/*
 * Connects the rewards layout to AbstractRewardsBinding. Nine view IDs map to slots 1 to 9 of a
 * ten-entry array, with the root FrameLayout at slot 0. mapBindings fills the array, and the
 * constructor casts each slot and passes it up in the superclass's parameter order. invalidateAll
 * sets a single dirty flag and requests a rebind, and executeBindings clears the flag without
 * touching any view.
 */
package com.jallemex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jallemex.R;

public class RewardsBinding extends AbstractRewardsBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    private final FrameLayout frameLayout;
    private long dirtyFlags = -1;

    static {
        viewIdMap.put(R.id.relMain, 1);
        viewIdMap.put(R.id.txtRewardPoints, 2);
        viewIdMap.put(R.id.txtRedeemableAmount, 3);
        viewIdMap.put(R.id.txtImpactReward, 4);
        viewIdMap.put(R.id.txtImpactRewardNote, 5);
        viewIdMap.put(R.id.txtSavedMoney, 6);
        viewIdMap.put(R.id.txtSavedMeal, 7);
        viewIdMap.put(R.id.txtTotalSavedMeal, 8);
        viewIdMap.put(R.id.txtCo2, 9);
    }

    public RewardsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includes, viewIdMap));
    }

    private RewardsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 (relMain) comes first, then slots 9, 4, 5, 3, 2, 7, 6 and 8, matching the
        // superclass parameters relMain, txtCo2, txtImpactReward and onward. Changing an ID's slot
        // number means moving its cast here too.
        super(bindingComponent, root, 0,
                (android.widget.RelativeLayout) bindings[1],
                (android.widget.TextView) bindings[9],
                (android.widget.TextView) bindings[4],
                (android.widget.TextView) bindings[5],
                (android.widget.TextView) bindings[3],
                (android.widget.TextView) bindings[2],
                (android.widget.TextView) bindings[7],
                (android.widget.TextView) bindings[6],
                (android.widget.TextView) bindings[8]);
        this.frameLayout = (android.widget.FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        // Assigning 1 is enough because the class tracks a single dirty bit, which
        // hasPendingBindings only checks against zero.
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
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
