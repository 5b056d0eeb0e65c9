/*
 * Handles a tap on a pickup-slot radio button. It writes the slot's id, remaining quantity and
 * from-to text into static fields of DiscoverItemDetailsActivity, and marks only matching slots as
 * selected in the static pickupList. It unchecks the adapter's previous selectedButton so at most
 * one radio stays checked. Finally it tells the adapter's listener which slot was tapped and
 * whether that button became the selection.
 */
package com.jallemex.adapter;

import android.util.Log;
import android.view.View;
import android.widget.RadioButton;

import com.jallemex.DiscoverItemDetailsActivity;

class PickupTimeClickListener implements View.OnClickListener {
    final PickupTimeAdapter adapter;
    final int position;

    PickupTimeClickListener(PickupTimeAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        DiscoverItemDetailsActivity.selectedPickupTime = "";
        DiscoverItemDetailsActivity.selectedPickupTimeDetails = "";
        DiscoverItemDetailsActivity.selectedPickupTime = String.valueOf(this.adapter.timeSlots.get(this.position).getPickupTimeId());
        // Integer.parseInt throws for remaining-quantity text that is not numeric; "0" sets
        // maxQuantity to 0.
        DiscoverItemDetailsActivity.maxQuantity = Integer.parseInt(this.adapter.timeSlots.get(this.position).getRemainingQty());
        DiscoverItemDetailsActivity.selectedPickupTimeDetails = this.adapter.timeSlots.get(this.position).getPickupFromTime() + " - " + this.adapter.timeSlots.get(this.position).getPickupToTime();
        Log.d(this.adapter.tag, "pickUpTimeSelected [" + DiscoverItemDetailsActivity.selectedPickupTime + " ]");

        // Every entry in the static pickupList is reset: entries whose id matches the tapped slot
        // are marked selected, and all others are cleared.
        for (int i = 0; i < DiscoverItemDetailsActivity.pickupList.size(); i++) {
            if (this.adapter.timeSlots.get(this.position).getPickupTimeId() == DiscoverItemDetailsActivity.pickupList.get(i).getPickupTimeId()) {
                DiscoverItemDetailsActivity.pickupList.get(i).setSelected(true);
            } else DiscoverItemDetailsActivity.pickupList.get(i).setSelected(false);
        }

        // The previous selection is unchecked even when the tapped slot is sold out.
        if (this.adapter.selectedButton != null && !view.equals(this.adapter.selectedButton)) {
            this.adapter.selectedButton.setChecked(false);
        }

        // A sold-out slot ("0") never becomes selectedButton, so the last argument below is false
        // for it. For example, tapping a slot with 3 left makes it the selection and reports true.
        if (!this.adapter.timeSlots.get(this.position).getRemainingQty().equalsIgnoreCase("0")) {
            this.adapter.selectedButton = (RadioButton) view;
            this.adapter.selectedButton.setChecked(true);
        }
        // The listener is called without a null check, so the adapter must be built with a
        // listener.
        this.adapter.listener.onItemSelected(view, this.adapter.timeSlots.get(this.position), view.equals(this.adapter.selectedButton));

    }
}
