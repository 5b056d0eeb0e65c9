/*
 * Holds final, typed references to the onboarding screen's views: the pager, four indicator
 * images, the sign-up button, skip text and their container layouts. The protected constructor
 * stores each argument unchanged in the field of the same position. OnBoardingBindingImpl follows
 * this parameter order when it casts the views that mapBindings found.
 */
package com.jallemex.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

public abstract class OnBoardingBinding extends ViewDataBinding {
  /** The image round1. */
  public final ImageView btnRound1;

  /** The image round2. */
  public final ImageView btnRound2;

  /** The image round3. */
  public final ImageView btnRound3;

  /** The image round4. */
  public final ImageView btnRound4;

  /** The Button signup. */
  public final Button btnSignUp;

  /** The frame-onBoarding. */
  public final FrameLayout frameOnBoarding;

  /** The layout-Already have an account. */
  public final LinearLayout linearAlready;

  /** The layout-Indicator. */
  public final LinearLayout linearIndicator;

  /** The layout-SignUp and Login. */
  public final LinearLayout signUpLoginLayout;

  /** The layout-skip. */
  public final LinearLayout skipLayout;

  /** The onboarding viewpager. */
  public final ViewPager pager;

  /** The text-skip. */
  public final TextView txtSkip;

  /**
   * OnBoardingBindingImpl passes 0 for _localFieldCount. It fills signUpLoginLayout and skipLayout
   * with the views whose ids are linearSignUpLogin and linearSkip, so field names and ids differ
   * here.
   */
  protected OnBoardingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnRound1,
      ImageView btnRound2,
      ImageView btnRound3,
      ImageView btnRound4,
      Button btnSignUp,
      FrameLayout frameOnBoarding,
      LinearLayout linearAlready,
      LinearLayout linearIndicator,
      LinearLayout signUpLoginLayout,
      LinearLayout skipLayout,
      ViewPager pager,
      TextView txtSkip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRound1 = btnRound1;
    this.btnRound2 = btnRound2;
    this.btnRound3 = btnRound3;
    this.btnRound4 = btnRound4;
    this.btnSignUp = btnSignUp;
    this.frameOnBoarding = frameOnBoarding;
    this.linearAlready = linearAlready;
    this.linearIndicator = linearIndicator;
    this.signUpLoginLayout = signUpLoginLayout;
    this.skipLayout = skipLayout;
    this.pager = pager;
    this.txtSkip = txtSkip;
  }

}
