/*
 * Dexter single-permission listener for the map fragment's location request. A grant loads the
 * current location. A permanent denial opens the app settings screen, where the permission can be
 * enabled. Any other denial is only logged.
 */
package com.jallemex.browse;

import android.util.Log;

import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

class LocationPermissionListener implements PermissionListener {
    final MapFragment fragment;

    LocationPermissionListener(MapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPermissionGranted(PermissionGrantedResponse response) {
        Log.e(fragment.logTag, "111 : Granted permission11111");
        fragment.loadCurrentLocation();
    }

    @Override
    public void onPermissionDenied(PermissionDeniedResponse response) {
        Log.e(fragment.logTag, "111 : Granted permission11111denieddenied11212");
        if (response.isPermanentlyDenied()) {
            Log.e(fragment.logTag, "111 : Granted permission11111denieddenied");
            fragment.openAppSettings();
        }
    }

    @Override
    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
        // Continues the request without showing a rationale, so the system permission prompt
        // appears again.
        token.continuePermissionRequest();
    }
}
