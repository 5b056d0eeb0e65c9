/*
 * Opens an order's location in the maps app when the address line of an OrderFragment receipt
 * dialog is tapped. A null or empty location makes the tap do nothing.
 */
package com.jallemex.browse;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class MapsClickListener implements View.OnClickListener {


    final OrderFragment fragment;
    final Integer index;

    MapsClickListener(OrderFragment orderFragment, Integer index) {
        this.fragment = orderFragment;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        if (fragment.orders.get(index).getLocation() != null && !fragment.orders.get(index).getLocation().equals("")) {
            // The location is URL-encoded into the q parameter, so "12 Main St" becomes
            // "12%20Main%20St". setPackage then limits the intent to the maps app package.
            String uri = "http://maps.google.co.in/maps?q="
                    + Uri.encode(fragment.orders.get(index).getLocation());
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
            intent.setPackage("com.google.android.apps.maps");
            fragment.startActivity(intent);
        }
    }
}
