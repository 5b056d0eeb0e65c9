/*
 * Stand-in for Firebase Cloud Messaging's FirebaseMessaging: topic subscriptions are recorded
 * on the device (SharedPreferences "firebase_standin", key "topics"); no server is told.
 */
package com.google.firebase.messaging;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.StandInAppContext;

import java.util.HashSet;
import java.util.Set;

public class FirebaseMessaging {
    private static FirebaseMessaging instance;

    private FirebaseMessaging() {
    }

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    public Task<Void> subscribeToTopic(String topic) {
        SharedPreferences prefs = StandInAppContext.get().getSharedPreferences("firebase_standin", Context.MODE_PRIVATE);
        Set<String> topics = new HashSet<>(prefs.getStringSet("topics", new HashSet<String>()));
        topics.add(topic);
        prefs.edit().putStringSet("topics", topics).apply();
        // Hands back a task that has already finished, whereas Firebase's task finishes only once
        // its servers have taken the subscription.
        return Tasks.forResult(null);
    }
}
