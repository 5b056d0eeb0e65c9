package com.jallemex;

import android.util.Log;

import com.google.firebase.iid.q;

import d.c.a.b.h.h_2;

/**
 * Success callback for the Firebase instance ID request; it stores the token on the activity as
 * regId.
 */
class FirebaseTokenSuccessListener implements h_2<q> {
    final ChangeMobileNoActivity activity;

    FirebaseTokenSuccessListener(ChangeMobileNoActivity changeMobileNoActivity) {
        this.activity = changeMobileNoActivity;
    }

    @Override
    public void a(q result) {
        this.activity.regId = result.a();
        // Only a fixed message is logged, not the token itself.
        Log.e("newToken", "New Generated Token received");
    }
}
