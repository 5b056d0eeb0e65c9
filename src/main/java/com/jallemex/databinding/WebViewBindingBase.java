/*
 * Stores four views of one layout as public final fields, each assigned once by the protected
 * constructor after ViewDataBinding is initialised.
 */
package com.jallemex.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

public abstract class WebViewBindingBase extends ViewDataBinding {
    public final ImageView imgBack;
    /**
     * Typed RelativeLayout, unlike the linearClose fields of SignUpBindingBase and OtpBindingBase,
     * which are LinearLayouts.
     */
    public final RelativeLayout linearClose;
    public final LinearLayout linearWebView;
    public final WebView webView;

    protected WebViewBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imgBack
        , RelativeLayout linearClose
        , LinearLayout linearWebView
        , WebView webView
    ) {
        // Java requires this call before the assignments.
        super(_bindingComponent, _root, _localFieldCount);
        this.imgBack = imgBack;
        this.linearClose = linearClose;
        this.linearWebView = linearWebView;
        this.webView = webView;
    }

}
