/*
 * Retry listener that reloads DiscoverItemDetailsActivity's product details using the user id,
 * secret key, auth token and discover id it holds.
 */
package com.jallemex;

import android.view.View;

class RetryDiscoverClickListener implements View.OnClickListener {
    final DiscoverItemDetailsActivity activity;

    RetryDiscoverClickListener(DiscoverItemDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loadDiscoverDetails(activity.userId, activity.secretKey, activity.authToken, activity.discoverId);
    }
}
