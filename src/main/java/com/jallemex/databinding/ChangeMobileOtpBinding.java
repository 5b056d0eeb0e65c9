/*
 * Holds final, typed references to the views of the change-mobile OTP screen, each set once by the
 * protected constructor. A subclass finds the views and passes them in, so code using the screen
 * reads these fields instead of looking views up by id.
 */
package com.jallemex.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ChangeMobileOtpBinding extends ViewDataBinding {
  /** The button-next. */
  public final Button nextButton;

  /** The edittext-OTP. */
  public final EditText otpEdit;

  /** The toolbar back button. */
  public final ImageView backButton;

  /** The layout-close. */
  public final LinearLayout closeLayout;

  /** The OTP mobile number. */
  public final TextView mobileText;

  /** The text-Resend Code. */
  public final TextView resendText;

  /**
   * _localFieldCount goes straight to ViewDataBinding; ChangeMobileOtpBindingImpl passes 0.
   */
  protected ChangeMobileOtpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button nextButton,
      EditText otpEdit,
      ImageView backButton,
      LinearLayout closeLayout,
      TextView mobileText,
      TextView resendText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nextButton = nextButton;
    this.otpEdit = otpEdit;
    this.backButton = backButton;
    this.closeLayout = closeLayout;
    this.mobileText = mobileText;
    this.resendText = resendText;
  }

}
