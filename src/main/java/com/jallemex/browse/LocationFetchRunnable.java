package com.jallemex.browse;

import android.os.Handler;
import android.util.Log;
import android.view.View;

/**
 * Finds a position and then queries products, polling until a fix is available.
 */
class LocationFetchRunnable implements Runnable {
    final DiscoverFragment host;
    final String categoryId;
    final String subtitle;
    final Handler handler;

    LocationFetchRunnable(DiscoverFragment host, String categoryId, String subtitle, Handler handler) {
        this.host = host;
        this.categoryId = categoryId;
        this.subtitle = subtitle;
        this.handler = handler;
    }

    @Override
    public void run() {
        // Prefers the latest callback fix over the GPS helper; latitude goes to longitude and
        // longitude to latitude.
        if (host.lastLocation != null) {
            host.longitude = host.lastLocation.getLatitude();
            host.latitude = host.lastLocation.getLongitude();
        } else {
            host.longitude = host.gpsHelper.getLatitude();
            host.latitude = host.gpsHelper.getLongitude();
        }

        // A value of exactly 0 means no fix, so the helper is read again if it reports one.
        if (host.longitude == 0 && host.gpsHelper.canGetLocation()) {
            host.longitude = host.gpsHelper.getLatitude();
            host.latitude = host.gpsHelper.getLongitude();
        }

        host.reverseGeocode(host.longitude, host.latitude);
        Log.d(host.logTag, "Latitude [" + host.gpsHelper.getLatitude() + " ]");
        Log.d(host.logTag, "Longitude [" + host.gpsHelper.getLongitude() + " ]");

        // Shows the loading overlay only when this isn't a pull-to-refresh, which has its own
        // spinner.
        if (!host.binding.swipeRefresh.isRefreshing() && host.loadingDialog != null) {
            host.loadingDialog.show("Loading");
            host.recyclerLayout.setVisibility(View.GONE);
        }
        Log.d(host.logTag, "counter [" + host.locationRetryCount + " ]");
        if (host.longitude != 0) {
            Log.d(host.logTag, "Latitude [" + (host.longitude) + " ]");
            Log.d(host.logTag, "longitude [" + (host.latitude) + " ]");
            String suburb1 = String.valueOf(host.longitude);
            String suburb2 = String.valueOf(host.latitude);
            host.reverseGeocode(host.longitude, host.latitude);
            Log.d(host.logTag, "suburb1 [" + suburb1 + " ]");
            Log.d(host.logTag, "suburb2 [" + suburb2 + " ]");
            Log.d(host.logTag, "suburb3 [" + host.suburb3 + " ]");
            Log.d(host.logTag, "categoryID [" + categoryId + " ]");
            // Query runs 500 ms later on a new handler for the current thread.
            new Handler().postDelayed(
                    new ProductSearchRunnable(this, suburb1, suburb2), 500);
        } else {
            // No position yet: retry every 300 ms, giving up after 35 attempts.
            if (host.locationRetryCount == 35) {
                handler.removeCallbacks(this);
                if (!host.binding.swipeRefresh.isRefreshing()) {
                    host.loadingDialog.dismiss();
                    host.recyclerLayout.setVisibility(View.VISIBLE);
                }
                host.loadingLayout.setVisibility(View.VISIBLE);
            } else {
                // The counter isn't reset here, so later calls begin from its current value.
                host.locationRetryCount++;
                handler.postDelayed(this, 300);
            }
        }
    }
}
