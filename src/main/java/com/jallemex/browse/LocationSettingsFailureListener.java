/*
 * Handles a failed location settings check for the discover fragment. The exception is cast to
 * ApiException to read its status code. When the settings can be resolved, it sets
 * MainActivity.locationRequestType to 1 and launches the system resolution dialog with request
 * code 100; the host activity receives the result. When they cannot be fixed in place, it only
 * logs. After either branch, and for any other status code, it calls runDelayedSetup on the
 * fragment.
 */
package com.jallemex.browse;

import android.content.IntentSender;
import android.util.Log;

import com.jallemex.MainActivity;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationSettingsStatusCodes;

class LocationSettingsFailureListener implements com.google.android.gms.tasks.OnFailureListener {
    final DiscoverFragment host;

    LocationSettingsFailureListener(DiscoverFragment host) {
        this.host = host;
    }

    @Override
    public void onFailure(Exception e) {
        int statusCode = ((ApiException) e).getStatusCode();
        switch (statusCode) {
            case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                Log.i(
                        host.logTag,
                        "Location settings are not satisfied. Attempting to upgrade location settings ");
                try {
                    // Ask the user to resolve the location settings problem.
                    MainActivity.locationRequestType = 1;
                    ((ResolvableApiException) e).startResolutionForResult(host.activity, 100);
                } catch (IntentSender.SendIntentException sie) {
                    Log.i(host.logTag, "PendingIntent unable to execute request.");
                }
                break;
            case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                String errorMessage = "Location settings are inadequate, and cannot be fixed here. Fix in Settings.";
                Log.e(host.logTag, errorMessage);
                break;
        }
        host.runDelayedSetup();
    }
}
