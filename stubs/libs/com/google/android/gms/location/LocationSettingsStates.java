/*
 * Stand-in for Google Play services location's LocationSettingsStates: the state of the GPS
 * provider when the settings were checked. The app only fetches it.
 */
package com.google.android.gms.location;

public final class LocationSettingsStates {
    private final boolean gpsUsable;

    LocationSettingsStates(boolean gpsUsable) {
        this.gpsUsable = gpsUsable;
    }
}
