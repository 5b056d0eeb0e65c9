/*
 * Stand-in for Firebase Instance ID's InstanceIdResult: the device's instance id and token.
 */
package com.google.firebase.iid;

public final class InstanceIdResult {
    private final String id;
    private final String token;

    InstanceIdResult(String id, String token) {
        this.id = id;
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
