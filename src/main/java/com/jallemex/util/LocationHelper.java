package com.jallemex.util;

import android.app.AlertDialog;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

/**
 * The device position for the screens, on Android's LocationManager: the last known GPS fix,
 * replaced by each newer fix while updates arrive, and an alert leading to the location settings.
 */
public class LocationHelper extends GpsTracker {

    final Context context;

    public LocationHelper(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * True once GPS was found on, whether or not a fix has come yet.
     */
    public boolean canGetLocation() {
        return hasGpsLocation;
    }

    public boolean isGpsEnabled() {
        return locationManager != null && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /** Asks again for a fix when none came yet and GPS is on by now (it may have been off at first). */
    public double getLatitude() {
        if (lastLocation == null && isGpsEnabled()) getLocation();
        if (lastLocation != null) latitude = lastLocation.getLatitude();
        return latitude;
    }

    public double getLongitude() {
        if (lastLocation != null) longitude = lastLocation.getLongitude();
        return longitude;
    }

    @Override
    public void onLocationChanged(Location location) {
        lastLocation = location;
    }

    public void showSettingsAlert() {
        AlertDialog.Builder alert = new AlertDialog.Builder(context);
        alert.setTitle("GPS settings");
        alert.setMessage("GPS is off. Do you want to open the location settings?");
        alert.setPositiveButton("Settings", new LocationSettingsClickListener(this));
        alert.setNegativeButton("Cancel", new CancelClickListener(this));
        alert.show();
    }
}
