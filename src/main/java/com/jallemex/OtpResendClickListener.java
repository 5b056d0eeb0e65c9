/*
 * Asks for a new OTP with the activity's email and mobile, read at the moment of the click.
 */
package com.jallemex;

import android.view.View;

class OtpResendClickListener implements View.OnClickListener {
    final OTPActivity activity;

    OtpResendClickListener(OTPActivity otpActivity) {
        this.activity = otpActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.requestOtp(this.activity.email, this.activity.mobile);
    }
}
