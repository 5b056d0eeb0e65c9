/*
 * Checks the OTP entry before verifying it. An empty or too-short code shows a toast and focuses
 * the field; anything else calls the activity's verifyOtp.
 */
package com.jallemex;

import android.view.View;

import com.jallemex.util.AppUtils;

class ChangeMobileOtpVerifyClickListener implements View.OnClickListener {
    final ChangeMobileOTPActivity activity;

    ChangeMobileOtpVerifyClickListener(ChangeMobileOTPActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String toastText;
        if (activity.binding.otpEdit.getText().toString().trim().isEmpty()) {
            activity.binding.otpEdit.requestFocus();
            toastText = activity.getResources().getString(R.string.enter_otp);
            AppUtils.showToast(activity, toastText);
        } else if (activity.binding.otpEdit.getText().toString().trim().length() < 4) {
            activity.binding.otpEdit.requestFocus();
            toastText = activity.getResources().getString(R.string.enter_valid_otp);
            AppUtils.showToast(activity, toastText);
        } else {
            // verifyOtp reads the code from the activity itself; nothing is passed from here.
            activity.verifyOtp();
        }
    }
}
