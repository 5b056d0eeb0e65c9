package com.jallemex;

import android.view.View;

/**
 * Forwards a click on the bound view to the login screen's onBackPressed, so it acts like the
 * system Back key.
 */
class LoginBackClickListener implements View.OnClickListener {
    final LoginActivity activity;

    LoginBackClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        this.activity.onBackPressed();
    }
}
