/*
 * Restarts location lookup on the discover fragment when the view is clicked; which view was
 * clicked is ignored.
 */
package com.jallemex.browse;

import android.view.View;

class LocationRetryListener implements View.OnClickListener {
    final DiscoverFragment fragment;

    LocationRetryListener(DiscoverFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.startLocation();
    }
}
