/*
 * Opens the password change screen when the settings row is tapped, with the settings activity as
 * the intent's context.
 */
package com.jallemex;

import android.content.Intent;
import android.view.View;

/**
 * Settings row that opens ChangePasswordActivity.
 */
class SettingsChangePasswordClickListener implements View.OnClickListener {
    final SettingsActivity activity;

    SettingsChangePasswordClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // No extras are attached to the intent.
        activity.startActivity(new Intent(activity, ChangePasswordActivity.class));
    }
}
