/*
 * Stand-in for Firebase In-App Messaging's FirebaseInAppMessagingClickListener: told by
 * FirebaseInAppMessaging of a tap on a message's button, with the button's Action.
 */
package com.google.firebase.inappmessaging;

import com.google.firebase.inappmessaging.model.Action;
import com.google.firebase.inappmessaging.model.InAppMessage;

public interface FirebaseInAppMessagingClickListener {
    void messageClicked(InAppMessage message, Action action);
}
