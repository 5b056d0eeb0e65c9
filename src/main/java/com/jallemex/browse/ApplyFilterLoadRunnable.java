/*
 * Runnable that reloads the map's product list using the two suburb strings it was built with. It
 * also passes the fragment's current coordinates, postcode and geocoded address line, and the
 * filter and time values stored on MainActivity. It reaches the fragment through its listener's
 * click listener, so that chain must be in place before run is called.
 */
package com.jallemex.browse;

import com.jallemex.MainActivity;

/**
 * Only the two suburb values are fixed when the runnable is created. Every other argument is read
 * when run executes, so changes made between posting and running are picked up.
 */
class ApplyFilterLoadRunnable implements Runnable {
    final ApplyFilterListener listener;
    final String suburb1;
    final String suburb2;

    ApplyFilterLoadRunnable(ApplyFilterListener listener, String suburb1, String suburb2) {
        this.listener = listener;
        this.suburb1 = suburb1;
        this.suburb2 = suburb2;
    }

    /**
     * The first two arguments are empty strings and the coordinates are sent as text. The third
     * suburb is the fragment's own field, and it is also reused as the address part of the
     * location key.
     */
    @Override
    public void run() {
        // The location key is latitude###longitude###address line.
        listener.clickListener.fragment.loadProductList("", "", String.valueOf(listener.clickListener.fragment.currentLatitude), String.valueOf(listener.clickListener.fragment.currentLongitude), listener.clickListener.fragment.postcode, ((MainActivity) listener.clickListener.fragment.activity).filterSearch, String.valueOf(((MainActivity) listener.clickListener.fragment.activity).savedFilterMode), String.valueOf(((MainActivity) listener.clickListener.fragment.activity).filterState), this.suburb1, this.suburb2, listener.clickListener.fragment.suburb3, listener.clickListener.fragment.currentLatitude + "###" + listener.clickListener.fragment.currentLongitude + "###" + listener.clickListener.fragment.suburb3, ((MainActivity) listener.clickListener.fragment.activity).startTimeValue, ((MainActivity) listener.clickListener.fragment.activity).endTimeValue);
    }
}
