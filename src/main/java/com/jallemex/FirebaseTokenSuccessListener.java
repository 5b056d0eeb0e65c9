/*
 * Success listener for a Firebase instance ID request. It stores the returned token in
 * ChangeMobileNoActivity.regId and logs that a token arrived, without logging the token itself.
 */
package com.jallemex;

import android.util.Log;

import com.google.firebase.iid.InstanceIdResult;

import com.google.android.gms.tasks.OnSuccessListener;

class FirebaseTokenSuccessListener implements OnSuccessListener<InstanceIdResult> {
    final ChangeMobileNoActivity activity;

    FirebaseTokenSuccessListener(ChangeMobileNoActivity changeMobileNoActivity) {
        this.activity = changeMobileNoActivity;
    }

    @Override
    public void onSuccess(InstanceIdResult result) {
        this.activity.regId = result.getToken();
        Log.e("newToken", "New Generated Token received");
    }
}
