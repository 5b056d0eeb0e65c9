/*
 * Stand-in for Google Play services location's LocationRequest: the interval, fastest interval
 * and priority the app asks for. Written from the app's calls.
 */
package com.google.android.gms.location;

public class LocationRequest {
    private long interval;
    private long fastestInterval;
    private int priority;

    public LocationRequest() {
    }

    public static LocationRequest create() {
        return new LocationRequest();
    }

    public LocationRequest setInterval(long millis) {
        this.interval = millis;
        return this;
    }

    public LocationRequest setFastestInterval(long millis) {
        this.fastestInterval = millis;
        return this;
    }

    public LocationRequest setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    long getInterval() {
        return interval;
    }
}
