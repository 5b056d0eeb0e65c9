package com.jallemex;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.google.firebase.messaging.FirebaseMessaging;

/**
 * Receives app broadcasts for push registration and incoming notifications.
 */
class MainBroadcastReceiver extends BroadcastReceiver {
    final MainActivity activity;

    MainBroadcastReceiver(MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        // checking for type intent filter
        if (intent.getAction().equals("registrationComplete")) {
            // registration finished: subscribe to the `global` topic for app wide notifications
            FirebaseMessaging.getInstance().subscribeToTopic("global");

            activity.initFirebaseToken();

        } else if (intent.getAction().equals("pushNotification")) {
            // new push notification is received

            String message = intent.getStringExtra("message");

            // The message extra may be null, and then the toast reads "Push notification: null".
            Toast.makeText(activity.getApplicationContext(), "Push notification: " + message, Toast.LENGTH_LONG).show();

        }

    }
}
