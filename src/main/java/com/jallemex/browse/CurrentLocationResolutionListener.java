/*
 * Handles the result of a location settings check for the map fragment. If settings are already
 * satisfied it does nothing. If the user can fix them, it stores request type 2 on MainActivity
 * and shows the system resolution dialog, whose result returns to the activity's onActivityResult
 * with request code 100. Any other status code is ignored.
 */
package com.jallemex.browse;

import android.content.IntentSender;

import com.jallemex.MainActivity;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStates;
import com.google.android.gms.location.LocationSettingsStatusCodes;

class CurrentLocationResolutionListener implements ResultCallback<LocationSettingsResult> {
    final MapFragment fragment;

    CurrentLocationResolutionListener(MapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(LocationSettingsResult result) {
        final Status status = result.getStatus();
        final LocationSettingsStates state = result.getLocationSettingsStates();
        switch (status.getStatusCode()) {
            case LocationSettingsStatusCodes.SUCCESS:
                break;
            case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                try {
                    // Written before the dialog starts, so the value is already set when the
                    // result comes back to the activity.
                    MainActivity.locationRequestType = 2;
                    status.startResolutionForResult(fragment.getActivity(), 100);
                } catch (IntentSender.SendIntentException e) {

                }
                break;
        }
    }
}
