package com.jallemex;

import android.content.IntentSender;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;

/**
 * Asks the user to change the location settings when they can be resolved.
 */
class LocationSettingsCallback implements ResultCallback<LocationSettingsResult> {
    final DiscoverItemDetailsActivity activity;

    LocationSettingsCallback(DiscoverItemDetailsActivity activity) {
        this.activity = activity;
    }

    /**
     * Result of a location settings check for the item details screen: success needs nothing, and
     * a settings problem the user can fix starts the system dialog.
     */
    @Override
    public void onResult(LocationSettingsResult locationSettingsResult) {
        final Status status = locationSettingsResult.getStatus();
        locationSettingsResult.getLocationSettingsStates();

        switch (status.getStatusCode()) {
            case CommonStatusCodes.SUCCESS:

                break;

            case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:

                // location settings are not satisfied. However, there's a way to fix the settings.
                // show a dialog by calling startResolutionForResult() and check the result
                // in onActivityResult().

                try {

                    // The result comes back to the activity's onActivityResult with request code
                    // 100. If the intent cannot be sent, the error is dropped silently.
                    status.startResolutionForResult(activity, 100);

                } catch (IntentSender.SendIntentException e) {
                }

                break;
        }
    }
}
