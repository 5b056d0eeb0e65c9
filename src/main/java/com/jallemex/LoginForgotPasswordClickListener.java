/*
 * Opens the forgot-password screen on click without finishing the login activity, so back returns
 * to the login screen.
 */
package com.jallemex;

import android.content.Intent;
import android.view.View;

class LoginForgotPasswordClickListener implements View.OnClickListener {
    final LoginActivity activity;

    LoginForgotPasswordClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        Intent intent = new Intent(activity, ForgotPasswordActivity.class);
        activity.startActivity(intent);
    }
}
