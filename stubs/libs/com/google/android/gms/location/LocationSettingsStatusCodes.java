/*
 * Stand-in for Google Play services location's LocationSettingsStatusCodes: the common status
 * codes (SUCCESS, RESOLUTION_REQUIRED from the real play-services-basement) plus the one
 * location code the app tests.
 */
package com.google.android.gms.location;

import com.google.android.gms.common.api.CommonStatusCodes;

public final class LocationSettingsStatusCodes extends CommonStatusCodes {
    public static final int SETTINGS_CHANGE_UNAVAILABLE = 8502;

    private LocationSettingsStatusCodes() {
    }
}
