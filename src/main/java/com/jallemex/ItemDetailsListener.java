/*
 * Passes each event's view, slot and flag unchanged to the activity's filterListener, which must
 * therefore be assigned before the adapter reports a selection.
 */
package com.jallemex;

import android.view.View;

import com.jallemex.adapter.PickupTimeAdapter;
import com.jallemex.model.PickupTime;

/**
 * Pickup time listener that hands each picked slot to DiscoverItemDetailsActivity's own listener.
 */
class ItemDetailsListener implements PickupTimeAdapter.OnPickupTimeListener {
    final DiscoverItemDetailsActivity activity;

    ItemDetailsListener(DiscoverItemDetailsActivity discoverItemDetailsActivity) {
        this.activity = discoverItemDetailsActivity;
    }

    @Override
    public void onItemSelected(View v, PickupTime pickupTime, boolean isSelected) {
        activity.filterListener.onItemSelected(v, pickupTime, isSelected);
    }
}
