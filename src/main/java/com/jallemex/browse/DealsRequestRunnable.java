/*
 * Runnable that requests deals for the map fragment's latitude and longitude. It adds the filter
 * search, filter mode, filter state and time window stored on MainActivity.
 */
package com.jallemex.browse;

import com.jallemex.MainActivity;

class DealsRequestRunnable implements Runnable {
    final MapFragment fragment;

    DealsRequestRunnable(MapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // Values are read when run executes, not when the runnable is created, and the numeric
        // ones are sent as strings.
        fragment.requestDeals("", "", String.valueOf(fragment.latitude), String.valueOf(fragment.longitude), ((MainActivity) fragment.activity).filterSearch, String.valueOf(((MainActivity) fragment.activity).filterMode), String.valueOf(((MainActivity) fragment.activity).filterState), ((MainActivity) fragment.activity).startTimeValue, ((MainActivity) fragment.activity).endTimeValue);
    }
}
