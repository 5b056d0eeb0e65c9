/*
 * Opens a maps search for one order's location when its directions view is tapped. The location
 * text is URI-encoded into a query URL, and the intent is limited to the Google Maps app package.
 */
package com.jallemex.browse;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class DirectionsClickListener implements View.OnClickListener {

    final OrderFragment fragment;
    final Integer position;

    DirectionsClickListener(OrderFragment fragment, Integer position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onClick(View arg0) {
        // A null or empty location makes the tap do nothing.
        if (fragment.orders.get(position).getLocation() != null
                && !fragment.orders.get(position).getLocation().equals("")) {
            String url = "http://maps.google.co.in/maps?q=" + Uri.encode(fragment.orders.get(position).getLocation());
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.setPackage("com.google.android.apps.maps");
            fragment.startActivity(intent);
        }
    }
}
