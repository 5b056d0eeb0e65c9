/*
 * Stand-in for Firebase Analytics' FirebaseAnalytics: each event is written to the device log
 * (tag "FirebaseAnalytics"); nothing is sent anywhere.
 */
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    /**
     * Any name is logged as given; Firebase Analytics rejects events whose names break its naming
     * rules.
     */
    public void logEvent(String name, Bundle params) {
        Log.i("FirebaseAnalytics", "logEvent " + name + " " + (params == null ? "{}" : describe(params)));
    }

    private static String describe(Bundle params) {
        StringBuilder text = new StringBuilder("{");
        for (String key : params.keySet()) {
            if (text.length() > 1) {
                text.append(", ");
            }
            text.append(key).append('=').append(params.get(key));
        }
        return text.append('}').toString();
    }
}
