/*
 * Holds the activity and order given at construction; each click builds the query from the order's
 * current location text and starts the view intent through that activity.
 */
package com.jallemex;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.jallemex.model.OrderListResponse;

/**
 * Address line of an order receipt: opens the business location in Google Maps as a search query.
 */
class ConfirmOrderMapClickListener implements View.OnClickListener {
    final Activity activity;
    final OrderListResponse.Order order;

    ConfirmOrderMapClickListener(Activity activity, OrderListResponse.Order order) {
        this.activity = activity;
        this.order = order;
    }

    @Override
    public void onClick(View v) {
        // A null or empty location leaves the tap with no effect.
        if (order.getLocation() != null && !order.getLocation().equals("")) {
            // Uri.encode keeps spaces and commas inside the q value, so "1 Main St" is sent as
            // 1%20Main%20St.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://maps.google.co.in/maps?q=" + Uri.encode(order.getLocation())));
            intent.setPackage("com.google.android.apps.maps");
            activity.startActivity(intent);
        }
    }
}
