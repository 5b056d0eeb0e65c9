package com.jallemex.browse;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.util.Log;

import b.h.a.a_2;

/**
 * Starts location updates once the device's location settings are confirmed adequate.
 */
class LocationSettingsSuccessListener implements d.c.a.b.h.h_2<com.google.android.gms.location.h_2> {
    final DiscoverFragment host;

    LocationSettingsSuccessListener(DiscoverFragment host) {
        this.host = host;
    }

    @Override
    public void a(com.google.android.gms.location.h_2 locationSettingsResponse) {
        Log.i(host.logTag, "All location settings are satisfied.");

        //noinspection MissingPermission
        if (a_2.a(host.activity, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED
                && a_2.a(host.activity, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // Updates are delivered on the calling thread's looper, so this must run on a thread that
        // has one.
        host.locationClient.a(
                host.locationRequest, host.locationCallback, Looper.myLooper());
    }
}
