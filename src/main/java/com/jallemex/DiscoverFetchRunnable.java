/*
 * Reloads the discover details. It reads the activity's ids and tokens when it runs, not when it
 * is created, so later changes are picked up.
 */
package com.jallemex;

class DiscoverFetchRunnable implements Runnable {
    final DiscoverItemDetailsActivity activity;

    DiscoverFetchRunnable(DiscoverItemDetailsActivity discoverItemDetailsActivity) {
        this.activity = discoverItemDetailsActivity;
    }

    @Override
    public void run() {
        this.activity.loadDiscoverDetails(this.activity.userId, this.activity.secretKey, this.activity.authToken, this.activity.discoverId);
    }
}
