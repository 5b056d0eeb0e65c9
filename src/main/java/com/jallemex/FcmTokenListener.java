package com.jallemex;

import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.iid.q;

/**
 * Receives the Firebase instance-ID result and stores the token on the OTP activity for
 * registration.
 */
class FcmTokenListener implements OnSuccessListener<q> {
    final OTPActivity activity;

    FcmTokenListener(OTPActivity otpActivity) {
        this.activity = otpActivity;
    }

    @Override
    public void onSuccess(q result) {
        String newToken = result.a();
        this.activity.regId = newToken;
        Log.e("newToken", "New Generated Token : " + newToken);
    }
}
