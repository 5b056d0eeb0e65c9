/*
 * Dialog button listener that opens the system location source settings screen. It starts the
 * activity from the context held by the given LocationHelper, and the dialog closes through
 * AlertDialog's own handling.
 */
package com.jallemex.util;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

class LocationSettingsClickListener implements DialogInterface.OnClickListener{

    final LocationHelper helper;

    LocationSettingsClickListener(final LocationHelper helper){
        this.helper = helper;
    }

    @Override
    public void onClick(final DialogInterface dialog,
                        final int which) {
        Intent intent = new Intent(
                Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        helper.context.startActivity(intent);
    }
}
