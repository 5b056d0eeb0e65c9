/*
 * Stand-in for Google Play services location's FusedLocationProviderClient: location updates
 * come from Android's LocationManager (GPS provider) at the request's interval, on the given
 * looper. Tasks are the real play-services-tasks ones.
 */
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Backs each callback with one LocationManager listener on the GPS provider alone, replaced on a
 * repeated request and dropped by removeLocationUpdates; unlike the real fused client, it ignores
 * priority and fastest interval, and its tasks are already complete when returned.
 */
public class FusedLocationProviderClient {
    private final Context context;
    private final Map<LocationCallback, LocationListener> listeners = new HashMap<>();

    FusedLocationProviderClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public Task<Void> requestLocationUpdates(LocationRequest request, final LocationCallback callback, Looper looper) {
        LocationManager manager = DeviceGps.manager(context);
        removeListener(manager, callback);
        LocationListener listener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                callback.onLocationResult(new LocationResult(Collections.singletonList(location)));
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            @Override
            public void onProviderEnabled(String provider) {
            }

            @Override
            public void onProviderDisabled(String provider) {
            }
        };
        try {
            manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, request.getInterval(), 0f, listener,
                    looper != null ? looper : Looper.getMainLooper());
        } catch (SecurityException | IllegalArgumentException e) {
            return Tasks.forException(e);
        }
        listeners.put(callback, listener);
        return Tasks.forResult(null);
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        removeListener(DeviceGps.manager(context), callback);
        return Tasks.forResult(null);
    }

    private void removeListener(LocationManager manager, LocationCallback callback) {
        LocationListener old = listeners.remove(callback);
        if (old != null) {
            manager.removeUpdates(old);
        }
    }
}
