/*
 * Stand-in for Firebase In-App Messaging's FirebaseInAppMessaging: the hosted service that sends
 * the messages is not here, so no message is ever shown; the app's suppressed flag is kept.
 */
package com.google.firebase.inappmessaging;

public class FirebaseInAppMessaging {
    private static FirebaseInAppMessaging instance;
    private boolean suppressed;

    private FirebaseInAppMessaging() {
    }

    public static synchronized FirebaseInAppMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseInAppMessaging();
        }
        return instance;
    }

    public void setMessagesSuppressed(Boolean suppressed) {
        this.suppressed = Boolean.TRUE.equals(suppressed);
    }

    public boolean areMessagesSuppressed() {
        return suppressed;
    }
}
