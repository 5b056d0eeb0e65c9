/*
 * Makes the details screen's back icon act the same as the system back button.
 */
package com.jallemex;

import android.view.View;

class DiscoverBackClickListener implements View.OnClickListener {
    final DiscoverItemDetailsActivity activity;

    DiscoverBackClickListener(DiscoverItemDetailsActivity discoverItemDetailsActivity) {
        this.activity = discoverItemDetailsActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.onBackPressed();
    }
}
