/*
 * Receives the result of one location permission request made through the Dexter library and
 * drives the discover fragment from it. A grant sets the fragment's update flag and moves on to
 * the location settings check. A denial swaps the screen to the permission panel and, if the
 * denial is permanent, also opens the app settings. When a rationale would be shown, the request
 * continues without showing one.
 */
package com.jallemex.browse;

import android.util.Log;
import android.view.View;

import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

class DiscoverLocationPermissionListener implements PermissionListener {
    final DiscoverFragment host;

    DiscoverLocationPermissionListener(DiscoverFragment host) {
        this.host = host;
    }

    @Override
    public void onPermissionDenied(PermissionDeniedResponse response) {
        // On denial every content view is hidden and only the app-permission panel is shown, so
        // the screen shows one state.
        Log.e("df", "111 : Granted permission11111denieddenied11212");
        host.binding.swipeRefresh.setVisibility(View.GONE);
        host.binding.noInternetLayout.setVisibility(View.GONE);
        host.binding.noLocationLayout.setVisibility(View.GONE);
        host.binding.noDealsLayout.setVisibility(View.GONE);
        host.binding.noSearchResultsLayout.setVisibility(View.GONE);
        host.binding.noLocationPermissionLayout.setVisibility(View.VISIBLE);
        if (response.isPermanentlyDenied()) {
            Log.e("df", "111 : Granted permission11111denieddenied");
            host.openAppSettings();
        }
    }

    @Override
    public void onPermissionGranted(PermissionGrantedResponse response) {
        // requestingUpdates is set before checkLocationSettings runs, so the flag is already true
        // during that check.
        host.requestingUpdates = true;
        host.checkLocationSettings();
        Log.e("df", "111 : Granted permission11111");
    }

    @Override
    public void onPermissionRationaleShouldBeShown(
            PermissionRequest permission, PermissionToken token) {
        token.continuePermissionRequest();
    }
}
