package com.jallemex;

import com.jallemex.adapter.PickupTimeAdapter;

/**
 * Pickup time listener that only holds a reference to DiscoverItemDetailsActivity.
 */
class ItemDetailsListener implements PickupTimeAdapter.OnPickupTimeListener {
    final DiscoverItemDetailsActivity activity;

    ItemDetailsListener(DiscoverItemDetailsActivity discoverItemDetailsActivity) {
        this.activity = discoverItemDetailsActivity;
    }
}
