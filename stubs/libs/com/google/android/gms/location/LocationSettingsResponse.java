/*
 * Stand-in for Google Play services location's LocationSettingsResponse: what a successful
 * SettingsClient.checkLocationSettings task holds (the GPS provider was on).
 */
package com.google.android.gms.location;

public class LocationSettingsResponse {
    private final LocationSettingsStates states;

    LocationSettingsResponse(LocationSettingsStates states) {
        this.states = states;
    }
}
