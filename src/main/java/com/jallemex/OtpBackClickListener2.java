package com.jallemex;

import android.view.View;

/**
 * Back button on the change-mobile OTP screen.
 */
class OtpBackClickListener2 implements View.OnClickListener {
    final ChangeMobileOTPActivity activity;

    OtpBackClickListener2(ChangeMobileOTPActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
