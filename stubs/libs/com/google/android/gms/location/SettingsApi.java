/*
 * Stand-in for Google Play services location's SettingsApi (LocationServices.SettingsApi): checks
 * whether Android's GPS provider is on and reports it to a ResultCallback on the main looper.
 */
package com.google.android.gms.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

public class SettingsApi {
    SettingsApi() {
    }

    /**
     * The request is ignored here, unlike Play services, which checks the settings that the
     * request asks for.
     */
    public PendingResult<LocationSettingsResult> checkLocationSettings(GoogleApiClient client, LocationSettingsRequest request) {
        final Context context = client.getContext();
        return new PendingResult<LocationSettingsResult>() {
            @Override
            public void setResultCallback(final ResultCallback<? super LocationSettingsResult> callback) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        Status status = DeviceGps.settingsStatus(context);
                        callback.onResult(new LocationSettingsResult(status, new LocationSettingsStates(status.isSuccess())));
                    }
                });
            }
        };
    }
}
