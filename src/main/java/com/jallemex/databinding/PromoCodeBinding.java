/*
 * Holds final references to six views of one layout: a back image, three LinearLayouts, a
 * RecyclerView and a TextView. A subclass resolves them from the inflated tree and passes them to
 * the constructor.
 */
package com.jallemex.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PromoCodeBinding extends ViewDataBinding {
  public final ImageView imgBack;

  public final LinearLayout linearMain;

  public final LinearLayout linearNoData;

  public final RecyclerView recyclerPromocode;

  public final LinearLayout topPanel;

  public final TextView txtAdd;

  /**
   * Each view parameter is stored in the field of the same name. topPanel, linearMain and
   * linearNoData share a type, so their order must match the caller's arguments.
   */
  protected PromoCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgBack, LinearLayout linearMain, LinearLayout linearNoData,
      RecyclerView recyclerPromocode, LinearLayout topPanel, TextView txtAdd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.linearMain = linearMain;
    this.linearNoData = linearNoData;
    this.recyclerPromocode = recyclerPromocode;
    this.topPanel = topPanel;
    this.txtAdd = txtAdd;
  }
}
