/*
 * Stores the newly issued Firebase instance id token in the activity's regId and logs it under the
 * "newToken" tag.
 */
package com.jallemex;

import android.util.Log;

class FirebaseTokenListener3 implements com.google.android.gms.tasks.OnSuccessListener<com.google.firebase.iid.InstanceIdResult> {
    final ChangeMobileOTPActivity activity;

    FirebaseTokenListener3(ChangeMobileOTPActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(com.google.firebase.iid.InstanceIdResult tokenResult) {
        activity.regId = tokenResult.getToken();
        // Logs at error level, so the token shows up in logcat even under restrictive log filters.
        Log.e("newToken", "New Generated Token : " + activity.regId);
    }
}
