/*
 * Background thread that reverse-geocodes one latitude and longitude with the platform Geocoder,
 * asking for up to 10 results, and stores a state code on the owning details activity. It scans
 * the results in order. The first address that has both a locality and a postal code sets
 * activity.stateCode from its admin area, and the thread then ends. If no address qualifies or the
 * lookup throws, stateCode is left as it was and the error is only printed.
 */
package com.jallemex;

import android.location.Address;
import android.location.Geocoder;

import com.jallemex.util.AppUtils;

import java.util.Iterator;

class ReverseGeocodeThread extends Thread {
    final double latitude;
    final double longitude;
    final DiscoverItemDetailsActivity activity;

    ReverseGeocodeThread(DiscoverItemDetailsActivity activity, double latitude, double longitude) {
        this.activity = activity;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public void run() {
        try {
            Iterator iterator = (new Geocoder(this.activity.context)).getFromLocation(this.latitude, this.longitude, 10).iterator();

            // The inner do-while skips addresses with no locality. The outer loop then passes over
            // any with no postal code and resumes the scan, returning when the iterator runs out.
            while(true) {
                Address address;
                do {
                    if (!iterator.hasNext()) {
                        return;
                    }

                    address = (Address)iterator.next();
                } while(address.getLocality() == null);

                // The first address with both a locality and a postal code wins, and its admin
                // area is passed through AppUtils.getStateCode.
                if (address.getPostalCode() != null) {
                    this.activity.stateCode = AppUtils.getStateCode(address.getAdminArea());
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
