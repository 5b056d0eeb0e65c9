/*
 * Holds a scroll view and a web view so screen code can load content and control scrolling without
 * looking either view up.
 */
package com.jallemex.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractWebViewBinding extends ViewDataBinding {

    public final ScrollView scrollView;
    public final WebView webView;


    protected AbstractWebViewBinding(Object bindingComponent, View root, int localFieldCount,
                                     ScrollView scrollView, WebView webView) {
        super(bindingComponent, root, localFieldCount);
        this.scrollView = scrollView;
        this.webView = webView;

    }


}
