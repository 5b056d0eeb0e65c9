/*
 * Receives location updates for the discover fragment. It stores the newest fix in lastLocation,
 * which LocationFetchRunnable prefers over the GPS helper, and records the local time of the
 * update as formatted text.
 */
package com.jallemex.browse;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;

import java.text.DateFormat;
import java.util.Date;

class LocationUpdateCallback extends LocationCallback {
    final DiscoverFragment host;

    LocationUpdateCallback(DiscoverFragment host) {
        this.host = host;
    }

    @Override
    public void onLocationResult(LocationResult locationResult) {
        super.onLocationResult(locationResult);
        host.lastLocation = locationResult.getLastLocation();
        host.lastUpdatedOn = DateFormat.getTimeInstance().format(new Date());
    }
}
