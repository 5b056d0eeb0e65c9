/*
 * Connects a layout holding a scroll view and a web view to AbstractWebViewBinding. The ID table
 * puts the scroll view in slot 1 and the web view in slot 2 of a three-entry array, with slot 0
 * being the root RelativeLayout. The constructor casts these slots and passes them up. A dirty
 * flag records pending rebinds, which bind no data.
 */
package com.jallemex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jallemex.R;

public class ImpactInnerBinding extends AbstractWebViewBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    private final RelativeLayout relativeLayout;
    private long dirtyFlags = -1;

    static {
        viewIdMap.put(R.id.scrollView, 1);
        viewIdMap.put(R.id.webView, 2);
    }

    public ImpactInnerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewIdMap));
    }

    private ImpactInnerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 goes first because the superclass takes the scroll view before the web view.
        super(bindingComponent, root, 0,
                (ScrollView) bindings[1],
                (WebView) bindings[2]);
        this.relativeLayout = (RelativeLayout) bindings[0];
        this.relativeLayout.setTag(null);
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
        // Resets the flag to 0 under the lock, so hasPendingBindings returns false once this pass
        // starts.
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
