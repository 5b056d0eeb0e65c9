/*
 * Stores the Firebase instance ID token in the login activity's regId and logs it once the token
 * request succeeds. Because this runs only after the asynchronous request completes, anything that
 * reads regId earlier does not see this token.
 */
package com.jallemex;

import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.iid.InstanceIdResult;

class FirebaseTokenListener implements OnSuccessListener<InstanceIdResult> {
    final LoginActivity activity;

    FirebaseTokenListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(InstanceIdResult instanceIdResult) {
        // Get new Instance ID token
        activity.regId = instanceIdResult.getToken();
        Log.e("newToken", "New Generated Token : " + activity.regId);
    }
}
