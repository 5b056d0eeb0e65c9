/*
 * Runs once the location settings check succeeds and starts periodic location updates through the
 * fragment's location client. It uses the fragment's request and callback and delivers results on
 * the current thread's looper.
 */
package com.jallemex.browse;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.util.Log;

import androidx.core.content.ContextCompat;

class LocationSettingsSuccessListener implements com.google.android.gms.tasks.OnSuccessListener<com.google.android.gms.location.LocationSettingsResponse> {
    final DiscoverFragment host;

    LocationSettingsSuccessListener(DiscoverFragment host) {
        this.host = host;
    }

    @Override
    public void onSuccess(com.google.android.gms.location.LocationSettingsResponse locationSettingsResponse) {
        Log.i(host.logTag, "All location settings are satisfied.");

        //noinspection MissingPermission
        if (ContextCompat.checkSelfPermission(host.activity, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(host.activity, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            // Updates start only if fine or coarse location has been granted; with neither
            // granted, the method returns without requesting them.
            return;
        }
        host.locationClient.requestLocationUpdates(
                host.locationRequest, host.locationCallback, Looper.myLooper());
    }
}
