/*
 * Stand-in for Firebase Instance ID's FirebaseInstanceIdService: a service with nothing to bind;
 * new tokens reach the app through FirebaseMessagingService.onNewToken.
 */
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseInstanceIdService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
