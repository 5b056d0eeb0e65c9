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
        // Like the real client, a client that is not connected yet knows no position.
        return client.isConnected() ? DeviceGps.lastLocation(client.getContext()) : null;
    }
}
