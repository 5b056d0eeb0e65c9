/*
 * Checks the OTP field before registration goes ahead. An empty field shows enter_otp. Fewer than
 * 4 characters after trimming shows enter_valid_otp, so "123" fails and "1234" passes. Anything
 * else calls submitRegistration with no alert.
 */
package com.jallemex;

import android.view.View;

import com.jallemex.util.AppUtils;

class OtpVerifyClickListener implements View.OnClickListener {
    final OTPActivity activity;

    OtpVerifyClickListener(OTPActivity otpActivity) {
        this.activity = otpActivity;
    }

    @Override
    public void onClick(View v) {
        String errorMsg;
        if (this.activity.binding.edtOTP.getText().toString().trim().isEmpty()) {
            this.activity.binding.edtOTP.requestFocus();
            errorMsg = activity.getResources().getString(R.string.enter_otp);
        } else if (this.activity.binding.edtOTP.getText().toString().trim().length() < 4) {
            this.activity.binding.edtOTP.requestFocus();
            errorMsg = activity.getResources().getString(R.string.enter_valid_otp);
        } else {
            this.activity.submitRegistration();
            return;
        }
        AppUtils.showAlert(activity, errorMsg);
    }
}
