/*
 * Opens the product's location in the maps app as a search query. Nothing happens when the
 * location is null or empty.
 */
package com.jallemex;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.jallemex.model.ProductListResponse;

class MapDirectionsClickListener implements View.OnClickListener {
    final DiscoverItemDetailsActivity activity;
    final ProductListResponse.Product item;

    MapDirectionsClickListener(DiscoverItemDetailsActivity discoverItemDetailsActivity, ProductListResponse.Product product) {
        this.activity = discoverItemDetailsActivity;
        this.item = product;
    }

    @Override
    public void onClick(View v) {
        if (item.getLocation() != null && !item.getLocation().equals("")) {
            Intent intent = new Intent("android.intent.action.VIEW",
                    Uri.parse("http://maps.google.co.in/maps?q=" + Uri.encode(item.getLocation())));
            // setPackage limits the intent to that one app, so no app chooser is shown.
            intent.setPackage("com.google.android.apps.maps");
            activity.startActivity(intent);
        }
    }
}
