/*
 * Connects the discover layout to RecyclerListBindingBase. A static table maps eighteen view IDs
 * to slots 3 to 20 of a 21-entry array. Slot 0 is the root RelativeLayout, and slots 1 and 2 hold
 * a FrameLayout and a LinearLayout that have no mapped ID. After mapBindings fills the array, the
 * constructor casts eighteen slots and passes them up, then keeps the three layouts privately and
 * clears their tags. One dirty flag tracks pending rebinds, and no variables or observable fields
 * are bound.
 */
package com.jallemex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jallemex.R;

public class DiscoverBinding extends RecyclerListBindingBase {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    private final android.widget.RelativeLayout relativeLayout;
    private final android.widget.FrameLayout frameLayout;
    /**
     * Held only so its binding tag can be cleared; nothing else in this class reads these three
     * layout fields.
     */
    private final android.widget.LinearLayout linearLayout;
    private long dirtyFlags = -1;

    static {
        // Numbering starts at 3 because slots 0 to 2 belong to the three layouts without mapped
        // IDs.
        viewIdMap.put(R.id.linearPostalResultText, 3);
        viewIdMap.put(R.id.txtResultPostal, 4);
        viewIdMap.put(R.id.txtPostalClear, 5);
        viewIdMap.put(R.id.swiperefresh, 6);
        viewIdMap.put(R.id.relativeRecycler, 7);
        viewIdMap.put(R.id.recycleDiscover, 8);
        viewIdMap.put(R.id.progressBarViewMore, 9);
        viewIdMap.put(R.id.relShimmer, 10);
        viewIdMap.put(R.id.linearNoInternet, 11);
        viewIdMap.put(R.id.txtRetry, 12);
        viewIdMap.put(R.id.linearNoLocation, 13);
        viewIdMap.put(R.id.txtSetting, 14);
        viewIdMap.put(R.id.linearNoLocationApp, 15);
        viewIdMap.put(R.id.txtSettingApp, 16);
        viewIdMap.put(R.id.linearNoDiscover, 17);
        viewIdMap.put(R.id.txtResetResult, 18);
        viewIdMap.put(R.id.linearNoSearch, 19);
        viewIdMap.put(R.id.txtReset, 20);
    }

    public DiscoverBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, includes, viewIdMap));
    }

    private DiscoverBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass first receives six LinearLayouts (slots 17, 11, 13, 15, 19, 3). Next come
        // the progress bar, recycler view, shimmer layout, recycler container and swipe-refresh
        // layout, then seven text views. A cast throws ClassCastException if a layout element's
        // type no longer matches.
        super(bindingComponent, root, 0,
                (android.widget.LinearLayout) bindings[17],
                (android.widget.LinearLayout) bindings[11],
                (android.widget.LinearLayout) bindings[13],
                (android.widget.LinearLayout) bindings[15],
                (android.widget.LinearLayout) bindings[19],
                (android.widget.LinearLayout) bindings[3],
                (android.widget.ProgressBar) bindings[9],
                (androidx.recyclerview.widget.RecyclerView) bindings[8],
                (com.facebook.shimmer.ShimmerFrameLayout) bindings[10],
                (android.widget.LinearLayout) bindings[7],
                (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[6],
                (android.widget.TextView) bindings[5],
                (android.widget.TextView) bindings[20],
                (android.widget.TextView) bindings[18],
                (android.widget.TextView) bindings[4],
                (android.widget.TextView) bindings[12],
                (android.widget.TextView) bindings[14],
                (android.widget.TextView) bindings[16]);
        this.relativeLayout = (android.widget.RelativeLayout) bindings[0];
        this.relativeLayout.setTag(null);
        this.frameLayout = (android.widget.FrameLayout) bindings[1];
        this.frameLayout.setTag(null);
        this.linearLayout = (android.widget.LinearLayout) bindings[2];
        this.linearLayout.setTag(null);
        setRootTag(root);
        // Called last, so the first rebind is scheduled only after every view field is assigned.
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
