/*
 * Holds final references to seven views of a saved-cards layout, including a ListView and two
 * RelativeLayouts. A subclass resolves the views and passes them to the constructor. Two fields
 * are renamed from their parameters.
 */
package com.jallemex.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SavedCardsBinding extends ViewDataBinding {
  public final ImageView imgBack;

  public final ListView cardList;

  public final RelativeLayout relMain;

  public final RelativeLayout emptyView;

  public final LinearLayout topPanel;

  public final TextView txtAddNewCard;

  public final TextView txtNoCardsAdded;

  /**
   * Parameter listRememberCard is stored as cardList and relNoCardsAdded as emptyView; the other
   * five keep their names. relMain and relNoCardsAdded are both RelativeLayouts, so swapping them
   * would still compile.
   */
  protected SavedCardsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgBack, ListView listRememberCard, RelativeLayout relMain,
      RelativeLayout relNoCardsAdded, LinearLayout topPanel, TextView txtAddNewCard,
      TextView txtNoCardsAdded) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.cardList = listRememberCard;
    this.relMain = relMain;
    this.emptyView = relNoCardsAdded;
    this.topPanel = topPanel;
    this.txtAddNewCard = txtAddNewCard;
    this.txtNoCardsAdded = txtNoCardsAdded;
  }
}
