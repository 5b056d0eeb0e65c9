/*
 * Connects the checkout layout to AbstractCheckoutBinding. Sixteen view IDs map to slots 1 to 16
 * of a seventeen-entry array, with slot 0 being the root CoordinatorLayout. mapBindings fills the
 * array from the inflated root, and the constructor casts each slot and passes it up in the
 * superclass's parameter order. Pending state lives in one dirty flag that invalidateAll sets and
 * executeBindings clears; with no variables bound, a rebind changes no views.
 */
package com.jallemex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jallemex.R;

public class CheckoutBinding extends AbstractCheckoutBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    private final CoordinatorLayout coordinatorLayout;
    private long dirtyFlags = -1;

    static {
        viewIdMap.put(R.id.relStatus, 1);
        viewIdMap.put(R.id.imgBack, 2);
        viewIdMap.put(R.id.txtFullName, 3);
        viewIdMap.put(R.id.txtUserEmail, 4);
        viewIdMap.put(R.id.txtPhone, 5);
        viewIdMap.put(R.id.txtNoOfServing, 6);
        viewIdMap.put(R.id.txtItemPrice, 7);
        viewIdMap.put(R.id.txtTransactionFee, 8);
        viewIdMap.put(R.id.txtRedeem, 9);
        viewIdMap.put(R.id.linearPromoCode, 10);
        // R.id.txtTitlePromoOrRewards goes to slot 11 and R.id.txtPromoOrRewards to slot 12. The
        // constructor passes them where the superclass stores them as txtDiscountLabel and
        // txtDiscount.
        viewIdMap.put(R.id.txtTitlePromoOrRewards, 11);
        viewIdMap.put(R.id.txtPromoOrRewards, 12);
        viewIdMap.put(R.id.txtGrandTotal, 13);
        viewIdMap.put(R.id.linearApplyRewardOrPromo, 14);
        viewIdMap.put(R.id.btnContinue, 15);
        viewIdMap.put(R.id.rl_bg, 16);
    }

    public CheckoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, includes, viewIdMap));
    }

    private CheckoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the superclass parameters, not the slot numbers. For example,
        // slot 15 (btnContinue) comes first and slot 4 (txtUserEmail) last, so reordering either
        // list swaps views or fails at a cast.
        super(bindingComponent, root, 0,
                (android.widget.Button) bindings[15],
                (android.widget.ImageView) bindings[2],
                (android.widget.Button) bindings[14],
                (android.widget.LinearLayout) bindings[10],
                (android.widget.RelativeLayout) bindings[1],
                (android.widget.FrameLayout) bindings[16],
                (android.widget.TextView) bindings[3],
                (android.widget.TextView) bindings[13],
                (android.widget.TextView) bindings[7],
                (android.widget.TextView) bindings[6],
                (android.widget.TextView) bindings[5],
                (android.widget.TextView) bindings[12],
                (android.widget.TextView) bindings[9],
                (android.widget.TextView) bindings[11],
                (android.widget.TextView) bindings[8],
                (android.widget.TextView) bindings[4]);
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind once every field is assigned.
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
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flag under the lock. An invalidateAll that runs after the copy
        // therefore leaves the flag set for the next pass.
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
