/*
 * Opens the system location-source settings screen on click. The screen is started from the
 * discover fragment's activity so the user can turn location on.
 */
package com.jallemex.browse;

import android.content.Intent;
import android.view.View;

class LocationSettingsClickListener implements View.OnClickListener {
    final DiscoverFragment fragment;

    LocationSettingsClickListener(DiscoverFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Intent intentLocation = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        fragment.activity.startActivity(intentLocation);
    }
}
