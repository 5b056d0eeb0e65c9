/*
 * Opens the mobile-number change screen when the settings row is tapped, with the settings
 * activity as the intent's context.
 */
package com.jallemex;

import android.content.Intent;
import android.view.View;

/**
 * Settings row that opens ChangeMobileNoActivity.
 */
class SettingsChangeMobileClickListener implements View.OnClickListener {
    final SettingsActivity activity;

    SettingsChangeMobileClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // No extras are attached to the intent.
        activity.startActivity(new Intent(activity, ChangeMobileNoActivity.class));
    }
}
