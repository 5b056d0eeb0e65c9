/*
 * Stand-in for Firebase Instance ID's InstanceIdResult: the device's messaging token.
 * An interface, as the real one: Mixpanel's FCM support calls getToken() on it as an interface.
 */
package com.google.firebase.iid;

public interface InstanceIdResult {
    String getToken();
}
