package com.jallemex;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Pull-to-refresh handler that reloads the discover item details. It reads the activity's user id,
 * secret key, auth token and discover id at the moment of the refresh.
 */
class DiscoverRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final DiscoverItemDetailsActivity activity;

    DiscoverRefreshListener(DiscoverItemDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {

        activity.loadDiscoverDetails(activity.userId, activity.secretKey, activity.authToken
        , activity.discoverId);
    }
}
