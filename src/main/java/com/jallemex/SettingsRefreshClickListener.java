package com.jallemex;

import android.view.View;

/**
 * Retry on the settings no-internet panel: checks the connection again and updates the view.
 */
class SettingsRefreshClickListener implements View.OnClickListener {
    final SettingsActivity activity;

    SettingsRefreshClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.updateNoInternetView();
    }
}
