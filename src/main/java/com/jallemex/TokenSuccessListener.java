/*
 * Receives the Firebase instance-ID result, keeps its token in the sign-up activity's
 * firebaseRegId field and logs it at error level.
 */
package com.jallemex;

import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.iid.InstanceIdResult;

/**
 * Stores the Firebase token on the sign-up screen when it arrives.
 */
class TokenSuccessListener implements OnSuccessListener<InstanceIdResult> {
    final SignUpActivity activity;

    TokenSuccessListener(SignUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(InstanceIdResult result) {
        // Any earlier value is overwritten, so the field holds the latest token delivered.
        activity.firebaseRegId = result.getToken();
        Log.e("newToken", "New Generated Token : " + activity.firebaseRegId);
    }
}
