/*
 * Holds final references to ten views of a settings layout: a back image, seven LinearLayouts, a
 * RelativeLayout and a version TextView. A subclass resolves them from the inflated tree and
 * passes them to the constructor. The fields never change after construction.
 */
package com.jallemex.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SettingsBinding extends ViewDataBinding {
  public final ImageView imgBack;

  public final LinearLayout linearChangePass;

  public final LinearLayout linearFaq;

  public final LinearLayout linearLogout;

  public final LinearLayout linearMobileNo;

  public final LinearLayout linearPrivacyPolicy;

  public final LinearLayout linearRateus;

  public final RelativeLayout relMain;

  public final LinearLayout topPanel;

  public final TextView txtVersion;

  /**
   * Seven parameters are LinearLayouts, so only their position tells them apart. A caller that
   * puts them in the wrong order still compiles but stores each row under the wrong field.
   */
  protected SettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgBack, LinearLayout linearChangePass, LinearLayout linearFaq,
      LinearLayout linearLogout, LinearLayout linearMobileNo, LinearLayout linearPrivacyPolicy,
      LinearLayout linearRateus, RelativeLayout relMain, LinearLayout topPanel,
      TextView txtVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.linearChangePass = linearChangePass;
    this.linearFaq = linearFaq;
    this.linearLogout = linearLogout;
    this.linearMobileNo = linearMobileNo;
    this.linearPrivacyPolicy = linearPrivacyPolicy;
    this.linearRateus = linearRateus;
    this.relMain = relMain;
    this.topPanel = topPanel;
    this.txtVersion = txtVersion;
  }
}
