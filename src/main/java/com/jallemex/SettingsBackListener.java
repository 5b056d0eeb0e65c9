/*
 * Click handler that treats a tap on its view as the back key, calling SettingsActivity's
 * onBackPressed.
 */
package com.jallemex;

import android.view.View;

class SettingsBackListener implements View.OnClickListener {
    final SettingsActivity activity;

    SettingsBackListener(SettingsActivity settingsActivity) {
        this.activity = settingsActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.onBackPressed();
    }
}
