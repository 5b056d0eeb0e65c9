/*
 * Forwards a click on this view to the sign-up screen's Facebook login button, so this view starts
 * the Facebook sign-up flow.
 */
package com.jallemex;

import android.view.View;

class SignUpClickListener implements View.OnClickListener {

    final SignUpActivity activity;

    SignUpClickListener(SignUpActivity activity) {

        this.activity = activity;
    }

    public void onClick(View v) {
        activity.facebookLoginButton.performClick();
    }
}
