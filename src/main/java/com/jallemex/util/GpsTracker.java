/*
 * Reads a one-time GPS position into the public latitude and longitude fields when constructed.
 * getLocation checks which providers are enabled, registers this object for GPS updates and copies
 * the last known GPS fix, if there is one. The update callbacks have empty bodies, so later fixes
 * do not change the fields. Although it extends Service, it is created directly with a Context and
 * uses that context for system services.
 */
package com.jallemex.util;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

public class GpsTracker extends Service implements LocationListener{

    private static String TAG = "com.jallemex.util.l";

    /**
     * Provider flags refreshed on each getLocation call. Only isGpsEnabled affects what happens
     * next.
     */
    boolean isGpsEnabled = false;
    boolean isNetworkEnabled = false;
    boolean hasGpsLocation = false;
    int providerStatus = 1;

    private String provider;

    protected LocationManager locationManager;

    private final Context context;
    Location lastLocation;


    /**
     * Both stay 0.0 until a last known GPS fix is found, so a result of 0.0, 0.0 cannot be told
     * apart from having no fix.
     */
    public double latitude;
    public double longitude;

    public GpsTracker(Context context){
        this.context = context;
        // The lookup runs inside the constructor, so the coordinates are already filled, or still
        // zero, when construction returns.
        getLocation();
    }

    public void getLocation() {
        try{
            locationManager = (LocationManager)context.getSystemService(LOCATION_SERVICE);

            // Get GPS Status
            isGpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

            // Get Network Status
            isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

            // Only the GPS provider is used
            if(isGpsEnabled){
                // Location Provider is GPS
                hasGpsLocation = true;
                Log.d(TAG, "Application use GPS Service");
                provider = LocationManager.GPS_PROVIDER;
            }


            // Updates are requested only while no fix is held. Once lastLocation is set, later
            // getLocation calls only refresh the flags.
            if (isGpsEnabled && lastLocation == null) {
                // Minimum time between updates is 60000 ms (one minute) and minimum distance is 10
                // metres.
                locationManager.requestLocationUpdates(
                        LocationManager.GPS_PROVIDER,
                        60000,
                        10, this);
                Log.d("GPS Enabled", "GPS Enabled");
                // Getting location object
                if (locationManager != null) {

                    lastLocation = locationManager
                            .getLastKnownLocation(LocationManager.GPS_PROVIDER);
                    if (lastLocation != null) {
                        latitude = lastLocation.getLatitude();
                        longitude = lastLocation.getLongitude();
                    }
                }
            }

        }catch (Exception ex){
            // Any failure, including a SecurityException when location permission is missing, is
            // logged and leaves the coordinates unchanged.
            Log.e( TAG, "Impossible to connect to LocationManager", ex);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onLocationChanged(Location location) {

    }

    @Override
    public void onStatusChanged(String s, int i, Bundle bundle) {

    }

    @Override
    public void onProviderEnabled(String s) {

    }

    @Override
    public void onProviderDisabled(String s) {

    }
}
