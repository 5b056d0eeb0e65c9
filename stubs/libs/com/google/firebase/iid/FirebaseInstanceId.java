/*
 * Stand-in for Firebase Instance ID's FirebaseInstanceId: the instance id and the messaging
 * token are made on the device (random) the first time they are asked for and kept in
 * SharedPreferences ("firebase_standin"). A newly made token is also handed, as the real SDK
 * does, to the app's FirebaseMessagingService (the service whose manifest entry handles
 * com.google.firebase.MESSAGING_EVENT) through onNewToken. The Task is the real
 * play-services-tasks one.
 */
package com.google.firebase.iid;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.StandInAppContext;
import com.google.firebase.messaging.FirebaseMessagingService;

import java.security.SecureRandom;
import java.util.List;

public class FirebaseInstanceId {
    private static final String PREFS = "firebase_standin";
    private static FirebaseInstanceId instance;

    private FirebaseInstanceId() {
    }

    public static synchronized FirebaseInstanceId getInstance() {
        if (instance == null) {
            instance = new FirebaseInstanceId();
        }
        return instance;
    }

    public Task<InstanceIdResult> getInstanceId() {
        Context context = StandInAppContext.get();
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString("instance_id", null);
        String token = prefs.getString("token", null);
        if (id == null || token == null) {
            id = random(8);
            token = id + ":" + random(96);
            prefs.edit().putString("instance_id", id).putString("token", token).apply();
            announceNewToken(context, token);
        }
        final String resultToken = token;
        return Tasks.forResult(new InstanceIdResult() {
            public String getToken() { return resultToken; }
        });
    }

    private static String random(int bytes) {
        byte[] data = new byte[bytes];
        new SecureRandom().nextBytes(data);
        return Base64.encodeToString(data, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }

    private static void announceNewToken(Context context, String token) {
        Intent query = new Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT).setPackage(context.getPackageName());
        List<ResolveInfo> services = context.getPackageManager().queryIntentServices(query, 0);
        if (services == null || services.isEmpty()) {
            return;
        }
        Intent intent = new Intent(FirebaseMessagingService.ACTION_NEW_TOKEN)
                .setClassName(context, services.get(0).serviceInfo.name)
                .putExtra(FirebaseMessagingService.EXTRA_TOKEN, token);
        try {
            context.startService(intent);
        } catch (IllegalStateException e) {
            // The app is in the background: it reads the token through getInstanceId instead.
        }
    }
}
