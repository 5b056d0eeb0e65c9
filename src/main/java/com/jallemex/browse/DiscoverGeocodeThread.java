/*
 * Reverse-geocodes a coordinate on its own thread, because Geocoder.getFromLocation blocks. It
 * writes the result into the DiscoverFragment's postcode, suburb3 and stateCode fields, and asks
 * for up to 10 addresses.
 */
package com.jallemex.browse;

import android.location.Address;
import android.location.Geocoder;

import com.jallemex.util.AppUtils;

import java.util.List;

class DiscoverGeocodeThread extends Thread {


    final DiscoverFragment owner;
    final double latitude;
    final double longitude;


    DiscoverGeocodeThread(DiscoverFragment discoverFragment, double latitude, double longitude) {

        this.owner = discoverFragment;
        this.latitude = latitude;
        this.longitude = longitude;


    }

    @Override
    public void run() {
        try {


            Geocoder geocoder = new Geocoder(this.owner.activity);
            List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 10);
            // Use the first result that has both a locality and a postal code
            for (Address address1 : addresses) {
                // The first address with both a locality and a postal code wins. If none
                // qualifies, or the lookup throws, the fields keep their old values. suburb3 gets
                // the whole first address line, and stateCode gets AppUtils' mapping of the admin
                // area.
                if (address1.getLocality() != null && address1.getPostalCode() != null) {

                    this.owner.postcode = address1.getPostalCode();
                    this.owner.suburb3 = address1.getAddressLine(0);

                    this.owner.stateCode = AppUtils.getStateCode(address1.getAdminArea());

                    break;

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
