/*
 * Receives the Firebase instance-id result, stores its token in the activity's regId and then asks
 * the activity to send it.
 */
package com.jallemex;

import android.util.Log;

import com.google.firebase.iid.InstanceIdResult;

class FirebaseTokenListener2 implements com.google.android.gms.tasks.OnSuccessListener<InstanceIdResult> {
    final MainActivity activity;

    FirebaseTokenListener2(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(InstanceIdResult result) {
        this.activity.regId = result.getToken();
        Log.e("newToken", "New Generated Token received");
        // Called after regId is assigned, so the new token is in place when sendUserToken runs.
        this.activity.sendUserToken();
    }
}
