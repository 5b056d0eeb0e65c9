/*
 * Stand-in for Google Play services location's FusedLocationProviderApi
 * (LocationServices.FusedLocationApi): the last position Android's GPS provider knows.
 */
package com.google.android.gms.location;

import android.location.Location;

import com.google.android.gms.common.api.GoogleApiClient;

public class FusedLocationProviderApi {
    FusedLocationProviderApi() {
    }

    public Location getLastLocation(GoogleApiClient client) {
        return DeviceGps.lastLocation(client.getContext());
    }
}
