/*
 * Stand-in for Firebase In-App Messaging's FirebaseInAppMessaging: the hosted service that sends
 * the messages is not here, so no message is ever shown; the app's suppressed flag and click
 * listeners are kept.
 */
package com.google.firebase.inappmessaging;

public class FirebaseInAppMessaging {
    private static FirebaseInAppMessaging instance;
    private boolean suppressed;
    private final java.util.List<FirebaseInAppMessagingClickListener> clickListeners = new java.util.ArrayList<>();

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

    public void addClickListener(FirebaseInAppMessagingClickListener listener) {
        clickListeners.add(listener);
    }

    /** Stand-in's own: a person taps a message's button (the service would show the message). */
    public void clickMessage(com.google.firebase.inappmessaging.model.InAppMessage message,
                             com.google.firebase.inappmessaging.model.Action action) {
        for (FirebaseInAppMessagingClickListener listener : clickListeners) {
            listener.messageClicked(message, action);
        }
    }
}
