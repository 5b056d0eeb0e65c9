/*
 * Receives the Firebase instance-ID result and stores its token in the OTP activity's regId field.
 * It also writes the token to the error log under the tag "newToken".
 */
package com.jallemex;

import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.iid.InstanceIdResult;

class FcmTokenListener implements OnSuccessListener<InstanceIdResult> {
    final OTPActivity activity;

    FcmTokenListener(OTPActivity otpActivity) {
        this.activity = otpActivity;
    }

    @Override
    public void onSuccess(InstanceIdResult result) {
        String newToken = result.getToken();
        // regId stays unset until this callback runs, so code on the activity that reads it
        // earlier sees the old value.
        this.activity.regId = newToken;
        Log.e("newToken", "New Generated Token : " + newToken);
    }
}
