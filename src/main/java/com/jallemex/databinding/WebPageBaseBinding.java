/*
 * Holds four views, an ImageView, a ScrollView, a LinearLayout and a WebView, as public final
 * fields. The protected constructor forwards the component, root and field count to
 * ViewDataBinding and then stores them.
 */
package com.jallemex.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;

public abstract class WebPageBaseBinding extends ViewDataBinding {
    public final ImageView imgBack;
    public final ScrollView scrollMain;
    public final LinearLayout topPanel;
    public final WebView webView;
    /**
     * Each parameter has its own type, so passing the views in the wrong order fails to compile.
     */
    protected WebPageBaseBinding ( Object _bindingComponent , View _root , int _localFieldCount , ImageView imgBack ,
            ScrollView scrollMain , LinearLayout topPanel , WebView webView ) {
        super ( _bindingComponent , _root , _localFieldCount );
        this.imgBack = imgBack;
        this.scrollMain = scrollMain;
        this.topPanel = topPanel;
        this.webView = webView;
    }
}
