/*
 * Part of the stand-in for Google Play services location: the one place where the stand-in
 * reaches Android's own LocationManager (GPS provider) for the device's position and state.
 */
package com.google.android.gms.location;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

final class DeviceGps {
    private DeviceGps() {
    }

    static LocationManager manager(Context context) {
        return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    static boolean isOn(Context context) {
        LocationManager manager = manager(context);
        return manager != null && manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    static Location lastLocation(Context context) {
        LocationManager manager = manager(context);
        if (manager == null) {
            return null;
        }
        try {
            return manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        } catch (SecurityException e) {
            return null;
        }
    }

    /**
     * SUCCESS when the GPS provider is on; otherwise RESOLUTION_REQUIRED, resolved by the
     * system's location settings screen.
     */
    static Status settingsStatus(Context context) {
        if (isOn(context)) {
            return new Status(CommonStatusCodes.SUCCESS);
        }
        Intent settings = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        PendingIntent resolution = PendingIntent.getActivity(context, 0, settings,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        return new Status(CommonStatusCodes.RESOLUTION_REQUIRED, "Location (GPS) is turned off", resolution);
    }
}
