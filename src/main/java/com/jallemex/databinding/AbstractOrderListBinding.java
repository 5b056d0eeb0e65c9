/*
 * Holds two views of an order list screen, a linear layout and a recycler view, so screen code can
 * reach them without lookups.
 */
package com.jallemex.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractOrderListBinding extends ViewDataBinding {

    public final LinearLayout loginLayout;
    public final RecyclerView ordersLayout;


    /**
     * Stores the lineaOrder argument as loginLayout and recycleOrder as ordersLayout, so callers
     * must pass the linear layout first.
     */
    protected AbstractOrderListBinding(Object bindingComponent, View root, int localFieldCount,
                                       LinearLayout lineaOrder, RecyclerView recycleOrder) {
        super(bindingComponent, root, localFieldCount);
        this.loginLayout = lineaOrder;
        this.ordersLayout = recycleOrder;

    }


}
