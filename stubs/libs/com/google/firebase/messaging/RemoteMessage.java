/*
 * Stand-in for Firebase Cloud Messaging's RemoteMessage: a message delivered to the app's
 * FirebaseMessagingService as intent extras. Stand-in format: "from" is the sender,
 * "notification.title" / "notification.body" make the notification part, every other string
 * extra is the data payload.
 */
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public final class RemoteMessage {
    static final String KEY_FROM = "from";
    static final String KEY_TITLE = "notification.title";
    static final String KEY_BODY = "notification.body";

    public static final class Notification {
        private final String title;
        private final String body;

        Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getBody() {
            return body;
        }
    }

    private final String from;
    private final Map<String, String> data = new HashMap<>();
    private final Notification notification;

    public RemoteMessage(Bundle extras) {
        Bundle bundle = extras != null ? extras : new Bundle();
        from = bundle.getString(KEY_FROM);
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            if (value instanceof String && !key.equals(KEY_FROM) && !key.equals(KEY_TITLE) && !key.equals(KEY_BODY)) {
                data.put(key, (String) value);
            }
        }
        notification = bundle.containsKey(KEY_TITLE) || bundle.containsKey(KEY_BODY)
                ? new Notification(bundle.getString(KEY_TITLE), bundle.getString(KEY_BODY)) : null;
    }

    public String getFrom() {
        return from;
    }

    public Map<String, String> getData() {
        return data;
    }

    public Notification getNotification() {
        return notification;
    }
}
