/*
 * Returns from the change-mobile OTP screen by running the activity's normal back handling.
 */
package com.jallemex;

import android.view.View;

class ChangeMobileOtpBackClickListener implements View.OnClickListener {
    final ChangeMobileOTPActivity activity;

    ChangeMobileOtpBackClickListener(ChangeMobileOTPActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
