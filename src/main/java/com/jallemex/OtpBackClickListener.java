/*
 * Makes the OTP screen's back icon act the same as the system back button.
 */
package com.jallemex;

import android.view.View;

class OtpBackClickListener implements View.OnClickListener {
    final OTPActivity activity;

    OtpBackClickListener(OTPActivity otpActivity) {
        this.activity = otpActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.onBackPressed();
    }
}
