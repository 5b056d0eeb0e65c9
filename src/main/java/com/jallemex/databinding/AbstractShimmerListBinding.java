/*
 * Groups three views for a loading list: a linear layout, a recycler view and a ShimmerFrameLayout
 * from the shimmer library, which draws an animated placeholder effect.
 */
package com.jallemex.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class AbstractShimmerListBinding extends ViewDataBinding {

    public final LinearLayout linearLayout;
    public final RecyclerView recyclerView;
    public final ShimmerFrameLayout shimmerLayout;


    /**
     * Stores the three views after the ViewDataBinding setup. The class adds no behaviour beyond
     * these references.
     */
    protected AbstractShimmerListBinding(Object bindingComponent, View root, int localFieldCount,
                                         LinearLayout linearLayout, RecyclerView recyclerView,
                                         ShimmerFrameLayout shimmerLayout) {
        super(bindingComponent, root, localFieldCount);
        this.linearLayout = linearLayout;
        this.recyclerView = recyclerView;
        this.shimmerLayout = shimmerLayout;

    }


}
