/*
 * Holds final references to fifteen views of a sign-up layout. These include five EditText inputs,
 * a Spinner, a Facebook SDK LoginButton and a Material Components TextInputLayout. A subclass
 * finds the views and passes them to the constructor, which stores each one under its own field.
 * After that the fields are only read.
 */
package com.jallemex.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.facebook.login.widget.LoginButton;
import com.google.android.material.textfield.TextInputLayout;

public abstract class SignUpBinding extends ViewDataBinding {
  public final Button signUpButton;

  public final EditText edtEmail;

  public final EditText edtFirstName;

  public final EditText edtLastName;

  public final EditText edtMobile;

  public final EditText edtPassword;

  public final ImageView closeImage;

  public final LinearLayout closeLayout;

  /**
   * Typed as the Facebook SDK LoginButton, so callers can use that library's login methods through
   * this field.
   */
  public final LoginButton facebookLoginButton;

  public final LinearLayout facebookSignUpLayout;

  public final Spinner spinnerState;

  /**
   * A Material Components TextInputLayout, so code can set error or hint text on the field it
   * wraps.
   */
  public final TextInputLayout passwordInputLayout;

  public final TextView loginText;

  public final TextView passwordInfoText;

  public final TextView termsAndPrivacyText;

  /**
   * The five EditText parameters come in a row, so their order decides which field gets which
   * input. A swap compiles without error but stores, for example, the password view as edtMobile.
   */
  protected SignUpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button signUpButton, EditText edtEmail, EditText edtFirstName, EditText edtLastName,
      EditText edtMobile, EditText edtPassword, ImageView closeImage,
      LinearLayout closeLayout, LoginButton facebookLoginButton, LinearLayout facebookSignUpLayout,
      Spinner spinnerState, TextInputLayout passwordInputLayout, TextView loginText,
      TextView passwordInfoText, TextView termsAndPrivacyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.signUpButton = signUpButton;
    this.edtEmail = edtEmail;
    this.edtFirstName = edtFirstName;
    this.edtLastName = edtLastName;
    this.edtMobile = edtMobile;
    this.edtPassword = edtPassword;
    this.closeImage = closeImage;
    this.closeLayout = closeLayout;
    this.facebookLoginButton = facebookLoginButton;
    this.facebookSignUpLayout = facebookSignUpLayout;
    this.spinnerState = spinnerState;
    this.passwordInputLayout = passwordInputLayout;
    this.loginText = loginText;
    this.passwordInfoText = passwordInfoText;
    this.termsAndPrivacyText = termsAndPrivacyText;
  }
}
