/*
 * Stand-in for Firebase Cloud Messaging's FirebaseMessagingService: a started service that
 * hands a new token (from the stand-in FirebaseInstanceId) to onNewToken and any other intent
 * sent to it (action com.google.firebase.MESSAGING_EVENT, the message as extras, see
 * RemoteMessage) to onMessageReceived. Nothing arrives from Google's servers.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    public static final String ACTION_MESSAGING_EVENT = "com.google.firebase.MESSAGING_EVENT";
    public static final String ACTION_NEW_TOKEN = "com.google.firebase.messaging.NEW_TOKEN";
    public static final String EXTRA_TOKEN = "token";

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        try {
            if (intent != null && ACTION_NEW_TOKEN.equals(intent.getAction())) {
                onNewToken(intent.getStringExtra(EXTRA_TOKEN));
            } else if (intent != null) {
                onMessageReceived(new RemoteMessage(intent.getExtras()));
            }
        } finally {
            stopSelf(startId);
        }
        return START_NOT_STICKY;
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }
}
