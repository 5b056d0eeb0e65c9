/*
 * Click handler that sends any tap on its view to ForgotPasswordActivity's onBackPressed, so the
 * tap acts like the system back key.
 */
package com.jallemex;

import android.view.View;

class ForgotPasswordBackListener implements View.OnClickListener {
    final ForgotPasswordActivity activity;

    ForgotPasswordBackListener(ForgotPasswordActivity forgotPasswordActivity) {
        this.activity = forgotPasswordActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.onBackPressed();
    }
}
