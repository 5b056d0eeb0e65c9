/*
 * Turns a map-deals response into map state. The loader is dismissed on every path. Success
 * replaces the fragment's items, which onMarkerClick later reads, and places one marker per item
 * that has coordinates. An unknown-host error is treated as offline and shows the no-internet
 * layout. Any other error shows a generic error dialog.
 */
package com.jallemex.browse;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.jallemex.R;
import com.jallemex.model.ProductListResponse;
import com.jallemex.network.ApiCallback;
import com.jallemex.network.ApiError;
import com.jallemex.util.ErrorDialogHelper;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

/**
 * Handles the API response returned from MapFragment#requestDeals.
 * Populates items list, adds markers to Google Map, and hides the loader.
 */
class NearbyCallback extends ApiCallback<ProductListResponse> {

    final MapFragment fragment;

    NearbyCallback(MapFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(ProductListResponse response) {
        try {
            // Dismissing before the null check means the loader never stays up.
            fragment.loader.dismiss();
            if (response == null) {
                return;
            }

            if (response.getSuccess().equalsIgnoreCase("true")) {
                fragment.noLocationLayout.setVisibility(View.GONE);
                fragment.noInternetLayout.setVisibility(View.GONE);

                fragment.contentLayout.setVisibility(View.VISIBLE);
                // items is replaced even by a null or empty list. In that case a message shows and
                // no markers are added, and the old markers were already cleared by requestDeals.
                fragment.items = response.getProducts();
                if (fragment.items == null || fragment.items.size() == 0) {
                    new ErrorDialogHelper().showMessage(fragment.activity, response.getMessage());
                    return;
                }

                Log.d(fragment.logTag, "List size [" + fragment.items.size() + " ]");

                for (int i = 0; i < fragment.items.size(); i++) {
                    // Items with an empty coordinate get no marker. Non-numeric text throws
                    // NumberFormatException, caught below, which stops the markers after it.
                    if (!fragment.items.get(i).getLatitude().equals("") &&
                        !fragment.items.get(i).getLongitude().equals("")) {

                        LatLng location = new LatLng(
                                Double.valueOf(fragment.items.get(i).getLatitude()),
                                Double.valueOf(fragment.items.get(i).getLongitude())
                        );

                        // A remaining quantity above 0 uses ic_marker_map; 0 or less uses
                        // ic_marker_map_gray.
                        if (fragment.items.get(i).getRemainingQty() > 0) {
                            fragment.googleMap.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_map)).position(location));
                        } else {
                            fragment.googleMap.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_map_gray)).position(location));
                        }
                    }
                }

            } else if (response.getMessage().equals("No records exists.")) {
                new ErrorDialogHelper().showMessage(fragment.activity, response.getMessage());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onError(ApiError apiError) {
        fragment.loader.dismiss();
        // The message is compared case-insensitively with UNKNOWNHOSTEXCEPTION, meaning the host
        // could not be resolved.
        if (apiError.getMessage().equalsIgnoreCase("UNKNOWNHOSTEXCEPTION")) {
            fragment.noLocationLayout.setVisibility(View.GONE);
            fragment.noInternetLayout.setVisibility(View.VISIBLE);
            fragment.contentLayout.setVisibility(View.GONE);
        } else {
            new ErrorDialogHelper().showGenericError(fragment.activity);
        }
    }
}
