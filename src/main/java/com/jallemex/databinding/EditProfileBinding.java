package com.jallemex.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class EditProfileBinding extends ViewDataBinding {
  /** The edit-text birthday. */
  public final TextView edtBirthday;

  /** The edit-text email. */
  public final TextView edtEmail;

  /** The edit-text first name. */
  public final TextView edtFirstName;

  /** The edit-text last name. */
  public final TextView edtLastName;

  /** The edit-text location. */
  public final TextView edtLocation;

  /** The edit-text mobile number. */
  public final TextView edtMobile;

  /** The edit-text street Address. */
  public final TextView edtStreetAddress;

  /** The toolbar back button. */
  public final ImageView imgBack;

  /** The spinner-Gender selectable items. */
  public final Spinner genderSpinner;

  /** The spinner-StateList selectable items. */
  public final Spinner spinnerState;

  /** The top panel. */
  public final LinearLayout topPanel;

  /** The top panel title. */
  public final TextView txtEdit;

  /** The main layout. */
  public final RelativeLayout relMain;

  /**
   * Holds the views of the edit-profile layout that have ids. The binding adds no variables, so
   * the subclass passes a local field count of zero.
   */
  protected EditProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView edtBirthday,
      TextView edtEmail,
      TextView edtFirstName,
      TextView edtLastName,
      TextView edtLocation,
      TextView edtMobile,
      TextView edtStreetAddress,
      ImageView imgBack,
      RelativeLayout relMain,
      Spinner spinnerGender,
      Spinner spinnerState,
      LinearLayout topPanel,
      TextView txtEdit) {
    // The superclass must be set up before any field here is assigned, as Java requires.
    super(_bindingComponent, _root, _localFieldCount);
    this.edtBirthday = edtBirthday;
    this.edtEmail = edtEmail;
    this.edtFirstName = edtFirstName;
    this.edtLastName = edtLastName;
    this.edtLocation = edtLocation;
    this.edtMobile = edtMobile;
    this.edtStreetAddress = edtStreetAddress;
    this.imgBack = imgBack;
    // The parameters are not in the order the fields are declared. A subclass that passes them by
    // position must follow this parameter list.
    this.relMain = relMain;
    this.genderSpinner = spinnerGender;
    this.spinnerState = spinnerState;
    this.topPanel = topPanel;
    this.txtEdit = txtEdit;
  }

}
