/*
 * Background thread that turns a coordinate into an address and stores the postcode, first address
 * line and state code on the map fragment.
 */
package com.jallemex.browse;

import android.location.Address;
import android.location.Geocoder;

import com.jallemex.util.AppUtils;

import java.util.List;

class GeocodeThread extends Thread {
    final MapFragment fragment;
    final double latitude;
    final double longitude;

    GeocodeThread(MapFragment fragment, double latitude, double longitude) {
        this.fragment = fragment;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public void run() {
        try {
            Geocoder geocoder = new Geocoder(fragment.activity);
            // Asks for at most 10 candidate addresses. The fragment fields change only if a
            // candidate has both a locality and a postal code; otherwise they keep their earlier
            // values.
            List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 10);
            // Uses the first address that has both a locality and a postal code
            for (final Address address : addresses) {
                if (address.getLocality() != null && address.getPostalCode() != null) {
                    fragment.postcode = address.getPostalCode();
                    fragment.suburb3 = address.getAddressLine(0);
                    // AppUtils derives the state code from the address's admin area.
                    fragment.stateCode = AppUtils.getStateCode(address.getAdminArea());
                    break;
                }
            }
        } catch (Exception e) {
            // Any failure, such as a geocoder I/O error, is printed and the fragment fields are
            // left as they were.
            e.printStackTrace();
        }
    }
}
