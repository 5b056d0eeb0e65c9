/*
 * Binds six id-tagged views (an ImageView, two LinearLayouts, a ScrollView, a TextView and a
 * WebView) to ScrollWebBindingBase fields. The constructor fills a seven-slot array with
 * mapBindings, casts each slot, passes them up and calls invalidateAll. mDirtyFlags is the shared
 * state, touched only under this object's lock; with nothing bound, executeBindings just clears
 * it.
 */
package com.jallemex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.jallemex.R;

public class ScrollWebBinding extends ScrollWebBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is the root, so the ids use slots 1 to 6.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.topPanel, 1);
        sViewsWithIds.put(R.id.imgBack, 2);
        sViewsWithIds.put(R.id.scrollView, 3);
        sViewsWithIds.put(R.id.webView, 4);
        sViewsWithIds.put(R.id.linearNoInternet, 5);
        sViewsWithIds.put(R.id.txtRetry, 6);
    }
    // views
    private final RelativeLayout rootLayout;
    /**
     * Begins as -1, so the binding counts as dirty until executeBindings() clears it.
     */
    private long mDirtyFlags = -1L;

    public ScrollWebBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ScrollWebBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base parameter order: imgBack is slot 2, linearNoInternet slot 5,
        // scrollView slot 3 and topPanel slot 1.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[5]
            , (ScrollView) bindings[3]
            , (LinearLayout) bindings[1]
            , (TextView) bindings[6]
            , (WebView) bindings[4]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Registers this binding on the root view for later lookup.
        setRootTag(root);
        // Final step, so all fields exist when the rebind is requested.
        invalidateAll();
    }
    /**
     * Sets the dirty bit under the lock, then calls requestRebind() outside it.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending whenever any bit is set, for example 1 after construction.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Copied and cleared in one lock hold, so no invalidateAll can fall between the two.
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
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
