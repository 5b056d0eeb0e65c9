/*
 * Connects the order-list layout to AbstractOrderListBinding. R.id.recycleOrder maps to slot 1 and
 * R.id.lineaOrder to slot 2 of a three-entry array whose slot 0 is the root FrameLayout. The
 * constructor forwards slot 2 and then slot 1, which the superclass stores as loginLayout and
 * ordersLayout. invalidateAll sets a dirty flag and schedules a rebind, and executeBindings clears
 * it.
 */
package com.jallemex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jallemex.R;

public class OrderListBinding extends AbstractOrderListBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    private final FrameLayout frameLayout;
    private long dirtyFlags = -1;

    static {
        viewIdMap.put(R.id.recycleOrder, 1);
        viewIdMap.put(R.id.lineaOrder, 2);
    }

    public OrderListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewIdMap));
    }

    private OrderListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order is reversed relative to the slot numbers because the superclass takes the
        // LinearLayout first.
        super(bindingComponent, root, 0,
                (LinearLayout) bindings[2],
                (RecyclerView) bindings[1]);
        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        // Tags the root with this binding so the binding can be found again from the view.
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
