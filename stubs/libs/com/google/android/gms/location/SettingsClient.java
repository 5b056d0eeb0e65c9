/*
 * Stand-in for Google Play services location's SettingsClient: the settings check succeeds when
 * Android's GPS provider is on and fails with a ResolvableApiException (RESOLUTION_REQUIRED,
 * resolved by the system location settings screen) when it is off. The Task is the real
 * play-services-tasks one.
 */
package com.google.android.gms.location;

import android.content.Context;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class SettingsClient {
    private final Context context;

    SettingsClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public Task<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest request) {
        Status status = DeviceGps.settingsStatus(context);
        if (status.isSuccess()) {
            return Tasks.forResult(new LocationSettingsResponse(new LocationSettingsStates(true)));
        }
        return Tasks.forException(new ResolvableApiException(status));
    }
}
