/*
 * Forwards a click on this view to the login screen's Facebook login button, so this view starts
 * the Facebook flow.
 */
package com.jallemex;

import android.view.View;

class LoginPerformClickListener implements View.OnClickListener {
    final LoginActivity activity;

    LoginPerformClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.facebookLoginButton.performClick();
    }
}
