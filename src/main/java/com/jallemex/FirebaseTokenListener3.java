package com.jallemex;

import android.util.Log;

/**
 * Stores the Firebase token on the OTP screen when it arrives.
 */
class FirebaseTokenListener3 implements d.c.a.b.h.h_2<com.google.firebase.iid.q> {
    final ChangeMobileOTPActivity activity;

    FirebaseTokenListener3(ChangeMobileOTPActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(com.google.firebase.iid.q tokenResult) {
        activity.regId = tokenResult.a();
        Log.e("newToken", "New Generated Token : " + activity.regId);
    }
}
