/*
 * Holds final references to six views of a web-page layout, including a WebView inside a
 * ScrollView slot and a no-internet panel. A subclass resolves the views and passes them to the
 * constructor.
 */
package com.jallemex.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class WebPageBinding extends ViewDataBinding {
  public final ImageView imgBack;

  public final LinearLayout linearNoInternet;

  public final ScrollView scrollView;

  public final LinearLayout topPanel;

  public final TextView txtRetry;

  public final WebView webView;

  /**
   * Each parameter is stored in the field with the same name. topPanel and linearNoInternet are
   * both LinearLayouts, so their order must match the caller's.
   */
  protected WebPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgBack, LinearLayout linearNoInternet, ScrollView scrollView,
      LinearLayout topPanel, TextView txtRetry, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.linearNoInternet = linearNoInternet;
    this.scrollView = scrollView;
    this.topPanel = topPanel;
    this.txtRetry = txtRetry;
    this.webView = webView;
  }
}
