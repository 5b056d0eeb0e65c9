/*
 * Polling task that finds the device position for the discover fragment and then schedules the
 * product search. Each run writes the fragment's current latitude and longitude, reverse-geocodes
 * them, and shows the loading dialog unless a pull-to-refresh is running. A non-zero latitude
 * hands off to a ProductSearchRunnable after 500 ms. A zero latitude counts as no fix, so the task
 * reposts itself on the given handler, with the retry counter kept on the fragment.
 */
package com.jallemex.browse;

import android.os.Handler;
import android.util.Log;
import android.view.View;

class LocationFetchRunnable implements Runnable {
    final DiscoverFragment host;
    final String categoryId;
    final String locationPrefix;
    final Handler handler;

    LocationFetchRunnable(DiscoverFragment host, String categoryId, String locationPrefix, Handler handler) {
        this.host = host;
        this.categoryId = categoryId;
        this.locationPrefix = locationPrefix;
        this.handler = handler;
    }

    @Override
    public void run() {
        // Prefers the latest callback fix over the GPS helper.
        if (host.lastLocation != null) {
            host.currentLatitude = host.lastLocation.getLatitude();
            host.currentLongitude = host.lastLocation.getLongitude();
        } else {
            host.currentLatitude = host.gpsHelper.getLatitude();
            host.currentLongitude = host.gpsHelper.getLongitude();
        }

        // A latitude of exactly 0 is treated as no fix; when the helper reports that it can
        // provide a location, its values replace the zeros.
        if (host.currentLatitude == 0 && host.gpsHelper.canGetLocation()) {
            host.currentLatitude = host.gpsHelper.getLatitude();
            host.currentLongitude = host.gpsHelper.getLongitude();
        }

        host.reverseGeocode(host.currentLatitude, host.currentLongitude);
        Log.d(host.logTag, "Latitude [" + host.gpsHelper.getLatitude() + " ]");
        Log.d(host.logTag, "Longitude [" + host.gpsHelper.getLongitude() + " ]");

        if (!host.binding.swipeRefresh.isRefreshing() && host.loadingDialog != null) {
            host.loadingDialog.show("Loading");
            host.recyclerLayout.setVisibility(View.GONE);
        }
        Log.d(host.logTag, "counter [" + host.locationRetryCount + " ]");
        if (host.currentLatitude != 0) {
            Log.d(host.logTag, "Latitude [" + (host.currentLatitude) + " ]");
            Log.d(host.logTag, "longitude [" + (host.currentLongitude) + " ]");
            String suburb1 = String.valueOf(host.currentLatitude);
            String suburb2 = String.valueOf(host.currentLongitude);
            host.reverseGeocode(host.currentLatitude, host.currentLongitude);
            Log.d(host.logTag, "suburb1 [" + suburb1 + " ]");
            Log.d(host.logTag, "suburb2 [" + suburb2 + " ]");
            Log.d(host.logTag, "suburb3 [" + host.suburb3 + " ]");
            Log.d(host.logTag, "categoryID [" + categoryId + " ]");
            // The search is posted on a new Handler for the current thread's looper, not on the
            // retry handler, so removeCallbacks on the retry handler does not cancel it.
            new Handler().postDelayed(
                    new ProductSearchRunnable(this, suburb1, suburb2), 500);
        } else {
            // No position yet: retry every 300 ms, giving up after 35 attempts.
            if (host.locationRetryCount == 35) {
                // Once the counter reaches 35 the task stops reposting itself; counted from 0,
                // that is 35 waits of 300 ms, about 10.5 s. The list is then shown again if no
                // refresh runs, and the loading layout is made visible.
                handler.removeCallbacks(this);
                if (!host.binding.swipeRefresh.isRefreshing()) {
                    host.loadingDialog.dismiss();
                    host.recyclerLayout.setVisibility(View.VISIBLE);
                }
                host.loadingLayout.setVisibility(View.VISIBLE);
            } else {
                host.locationRetryCount++;
                handler.postDelayed(this, 300);
            }
        }
    }
}
