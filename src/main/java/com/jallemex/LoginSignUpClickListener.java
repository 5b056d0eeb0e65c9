/*
 * Switches from login to sign-up on click. It starts the sign-up screen and finishes the login
 * activity, so back does not return to login.
 */
package com.jallemex;

import android.content.Intent;
import android.view.View;

class LoginSignUpClickListener implements View.OnClickListener {
    final LoginActivity activity;

    LoginSignUpClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        Intent i = new Intent(activity, SignUpActivity.class);
        activity.startActivity(i);
        activity.finish();
    }
}
