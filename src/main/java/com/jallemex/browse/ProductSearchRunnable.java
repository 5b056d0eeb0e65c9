/*
 * Delayed step that runs the product list request once LocationFetchRunnable has a position. It
 * passes the category and location prefix captured in that runnable, the fragment's latitude,
 * longitude, postcode and suburb3, and the filter and time values held on MainActivity. It reads
 * those values by casting the fragment's activity.
 */
package com.jallemex.browse;

import com.jallemex.MainActivity;

class ProductSearchRunnable implements Runnable {
    final LocationFetchRunnable parent;
    final String suburb1;
    final String suburb2;

    ProductSearchRunnable(LocationFetchRunnable parent, String suburb1, String suburb2) {
        this.parent = parent;
        this.suburb1 = suburb1;
        this.suburb2 = suburb2;
    }

    /**
     * Latitude and longitude are read again when this runs, 500 ms after suburb1 and suburb2 were
     * captured. The combined argument joins them with suburb3 using "###", so 12.5, 77.25 and "X"
     * give "12.5###77.25###X".
     */
    @Override
    public void run() {
        // suburb1 and suburb2 carry the same latitude and longitude as text.
        parent.host.loadProductList(
                parent.categoryId,
                parent.locationPrefix,
                String.valueOf(parent.host.currentLatitude),
                String.valueOf(parent.host.currentLongitude),
                parent.host.postcode,
                ((MainActivity) parent.host.activity).filterSearch,
                String.valueOf(((MainActivity) parent.host.activity).filterMode),
                String.valueOf(((MainActivity) parent.host.activity).filterState),
                suburb1,
                suburb2,
                parent.host.suburb3,
                parent.host.currentLatitude
                        + "###"
                        + parent.host.currentLongitude
                        + "###"
                        + parent.host.suburb3,
                ((MainActivity) parent.host.activity).startTimeValue,
                ((MainActivity) parent.host.activity).endTimeValue);
    }
}
