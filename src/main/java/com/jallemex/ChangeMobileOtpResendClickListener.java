/*
 * Asks the OTP screen to resend the code to the mobile number it holds.
 */
package com.jallemex;

import android.view.View;

class ChangeMobileOtpResendClickListener implements View.OnClickListener {
    final ChangeMobileOTPActivity activity;

    ChangeMobileOtpResendClickListener(ChangeMobileOTPActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.resendOtp(activity.mobile);
    }
}
