package com.jallemex;

import android.content.DialogInterface;

/**
 * Closes the OTP screen after the verification confirmation is acknowledged.
 */
class FinishOnOkListener implements DialogInterface.OnClickListener {
    final VerifyOtpCallback callback;

    FinishOnOkListener(VerifyOtpCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Set before finish so ChangeMobileNoActivity can see that it should close as well.
        ChangeMobileNoActivity.finishRequested = true;
        callback.activity.finish();
    }
}
