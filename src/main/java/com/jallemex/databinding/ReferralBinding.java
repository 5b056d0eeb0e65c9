/*
 * Holds final references to seven views of one layout: a button, two images, a LinearLayout, two
 * TextViews and a plain View. A subclass finds each view and passes it to the constructor once.
 */
package com.jallemex.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ReferralBinding extends ViewDataBinding {
  public final Button btnShareCode;

  public final ImageView imgBack;

  public final ImageView imgHelp;

  public final LinearLayout topPanel;

  public final TextView txtReferCode;

  public final TextView txtReferDesc;

  public final View viewBlankView;

  /**
   * Stores each view under the field of the same name. viewBlankView is typed only as View, so
   * callers get no widget-specific methods through it.
   */
  protected ReferralBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnShareCode, ImageView imgBack, ImageView imgHelp, LinearLayout topPanel,
      TextView txtReferCode, TextView txtReferDesc, View viewBlankView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnShareCode = btnShareCode;
    this.imgBack = imgBack;
    this.imgHelp = imgHelp;
    this.topPanel = topPanel;
    this.txtReferCode = txtReferCode;
    this.txtReferDesc = txtReferDesc;
    this.viewBlankView = viewBlankView;
  }
}
