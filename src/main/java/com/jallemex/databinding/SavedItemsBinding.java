/*
 * Connects a layout rooted in a FrameLayout to the three views AbstractShimmerListBinding takes: a
 * LinearLayout, a RecyclerView and a ShimmerFrameLayout. mapBindings fills a six-slot array. Slots
 * 3 to 5 come from the id table and go to the superclass, while slots 0 to 2 are kept as
 * rootFrame, frameContent and linearContent. The same pending-flag cycle as in the other bindings
 * runs under the instance lock, and no view value is written.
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
import com.facebook.shimmer.ShimmerFrameLayout;

public class SavedItemsBinding extends AbstractShimmerListBinding {

    /**
     * Set at its declaration rather than in the static block; either way it is null.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Numbering starts at 3 because slots 0 to 2 belong to the three unlisted layouts kept in
        // this class.
        sViewsWithIds.put(R.id.recycleSave, 3);
        sViewsWithIds.put(R.id.relShimmer, 4);
        sViewsWithIds.put(R.id.linearNoSaved, 5);
    }

    private final FrameLayout rootFrame;
    private final FrameLayout frameContent;
    private final LinearLayout linearContent;
    private long mDirtyFlags;

    public SavedItemsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private SavedItemsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives linearNoSaved (slot 5) first, then recycleSave (3), then
        // relShimmer (4).
        super(bindingComponent, root, 0,
                (LinearLayout) bindings[5],
                (RecyclerView) bindings[3],
                (ShimmerFrameLayout) bindings[4]);
        // Starts with every flag set. invalidateAll then narrows this to 1, and the first
        // executeBindings clears it.
        this.mDirtyFlags = -1;
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.frameContent = (FrameLayout) bindings[1];
        this.frameContent.setTag(null);
        this.linearContent = (LinearLayout) bindings[2];
        // All three unlisted layouts have their tags cleared before setRootTag runs.
        this.linearContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Reading and clearing the flags under the same lock keeps a invalidateAll running on another
        // thread from losing its request.
        synchronized (this) {
            long flags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
            // no binding expressions in this layout
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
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
