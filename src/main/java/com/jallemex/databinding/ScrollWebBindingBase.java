/*
 * Stores six views of one layout, including a ScrollView and a WebView, as public final fields.
 * Each is assigned once by the protected constructor after ViewDataBinding is initialised, and
 * ScrollWebBinding supplies them in parameter order.
 */
package com.jallemex.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ScrollWebBindingBase extends ViewDataBinding {
    public final ImageView imgBack;
    public final LinearLayout linearNoInternet;
    public final ScrollView scrollView;
    public final LinearLayout topPanel;
    public final TextView txtRetry;
    public final WebView webView;

    protected ScrollWebBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imgBack
        , LinearLayout linearNoInternet
        , ScrollView scrollView
        , LinearLayout topPanel
        , TextView txtRetry
        , WebView webView
    ) {
        // Java requires this call first; the stores that follow do no checks.
        super(_bindingComponent, _root, _localFieldCount);
        this.imgBack = imgBack;
        this.linearNoInternet = linearNoInternet;
        this.scrollView = scrollView;
        this.topPanel = topPanel;
        this.txtRetry = txtRetry;
        this.webView = webView;
    }

}
