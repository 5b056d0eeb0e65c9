/*
 * Holds final references to the sixteen views of one card-entry layout, so callers use fields
 * instead of looking views up by id. A subclass finds each view once and passes it to the
 * constructor. Nothing here reads or changes the views after that.
 */
package com.jallemex.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AddCardBinding extends ViewDataBinding {
  public final Button btnContinue;

  public final CheckBox chkRemember;

  public final EditText edtCVV;

  public final EditText edtCard;

  public final EditText edtMonths;

  public final EditText edtYear;

  public final ImageView imgBMH;

  public final ImageView imgBack;

  public final ImageView imgBackTop;

  public final ImageView imgCardType;

  public final LinearLayout linearCard;

  /**
   * Declared as a ScrollView, so callers get ScrollView methods through this field even though its
   * name starts with linear.
   */
  public final ScrollView linearRememberCard;

  public final ListView listRememberCard;

  public final RecyclerView recycleRememberCard;

  public final TextView txtAddNewCard;

  public final TextView txtUserEmail;

  /**
   * Views arrive by position and are stored under the matching field. Several parameters share a
   * type (four EditText, four ImageView), so a swapped argument would still compile but store the
   * wrong view. _localFieldCount sizes the base class's table of observed fields.
   */
  protected AddCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnContinue, CheckBox chkRemember, EditText edtCVV, EditText edtCard,
      EditText edtMonths, EditText edtYear, ImageView imgBMH, ImageView imgBack,
      ImageView imgBackTop, ImageView imgCardType, LinearLayout linearCard,
      ScrollView linearRememberCard, ListView listRememberCard,
      RecyclerView recycleRememberCard, TextView txtAddNewCard, TextView txtUserEmail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.chkRemember = chkRemember;
    this.edtCVV = edtCVV;
    this.edtCard = edtCard;
    this.edtMonths = edtMonths;
    this.edtYear = edtYear;
    this.imgBMH = imgBMH;
    this.imgBack = imgBack;
    this.imgBackTop = imgBackTop;
    this.imgCardType = imgCardType;
    this.linearCard = linearCard;
    this.linearRememberCard = linearRememberCard;
    this.listRememberCard = listRememberCard;
    this.recycleRememberCard = recycleRememberCard;
    this.txtAddNewCard = txtAddNewCard;
    this.txtUserEmail = txtUserEmail;
  }
}
