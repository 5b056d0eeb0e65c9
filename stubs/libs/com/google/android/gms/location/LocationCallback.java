/*
 * Stand-in for Google Play services location's LocationCallback: receives the updates that
 * FusedLocationProviderClient passes on from Android's GPS provider.
 */
package com.google.android.gms.location;

public abstract class LocationCallback {
    public void onLocationResult(LocationResult result) {
    }
}
