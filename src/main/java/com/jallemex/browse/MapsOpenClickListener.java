/*
 * Click handler that opens an order's location in the Google Maps app. A null or empty location
 * makes the click do nothing. Otherwise the text is URI-encoded into a maps query, and the view
 * intent is limited to the Maps package.
 */
package com.jallemex.browse;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class MapsOpenClickListener implements View.OnClickListener {
  final OrderFragment fragment;
  final Integer position;

  MapsOpenClickListener(OrderFragment fragment, Integer position) {
    this.fragment = fragment;
    this.position = position;
  }

  @Override
  public void onClick(View view) {
    if (fragment.orders.get(position).getLocation() == null || fragment.orders.get(position).getLocation().equals("")) {
      return;
    }

    String map = "http://maps.google.co.in/maps?q=" + Uri.encode(fragment.orders.get(position).getLocation());
    Intent mapIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(map));
    mapIntent.setPackage("com.google.android.apps.maps");
    fragment.startActivity(mapIntent);
  }
}
