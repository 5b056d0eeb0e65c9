/*
 * Watches GPS start and stop events for the discover fragment. On start with a latitude of 0, it
 * resets the filters, clears the list and reloads page 1 unless a load is already running. On
 * stop, if GPS is disabled it shows the no-location layout in place of the results. It then starts
 * location updates once, guarded by the fragment's locationUpdatesActive flag.
 */
package com.jallemex.browse;

import android.location.GnssStatus;
import android.location.GpsStatus;
import android.util.Log;
import android.view.View;

import com.jallemex.MainActivity;

/**
 * It is both a GnssStatus.Callback and a legacy GpsStatus.Listener, so events from either
 * registration reach onGpsStatusChanged.
 */
class GpsStatusListener extends GnssStatus.Callback implements GpsStatus.Listener {
    final DiscoverFragment fragment;

    GpsStatusListener(DiscoverFragment fragment) {
        this.fragment = fragment;
    }

    // The platform reports GPS start and stop through GnssStatus; both go to the same handler.
    @Override
    public void onStarted() {
        onGpsStatusChanged(GpsStatus.GPS_EVENT_STARTED);
    }

    @Override
    public void onStopped() {
        onGpsStatusChanged(GpsStatus.GPS_EVENT_STOPPED);
    }

    /**
     * Only the start and stop events are handled; other events, such as first fix or satellite
     * status, are ignored.
     */
    @Override
    public void onGpsStatusChanged(int event) {
        switch (event) {
            case GpsStatus.GPS_EVENT_STARTED:
                Log.d(fragment.logTag, "Started");
                Log.d(fragment.logTag, "callProductList LocationManager OUt");
                Log.d(fragment.logTag, "callProductList LocationManager OUt [" + fragment.currentLatitude + " ]");
                // A latitude of exactly 0 is taken to mean no fix yet, so filters are reset and
                // the list reloads from page 1.
                if (fragment.currentLatitude == 0) {
                    ((MainActivity) fragment.activity).filterText = "";
                    fragment.lastFilterText = "";
                    ((MainActivity) fragment.activity).filterSearch = "";
                    ((MainActivity) fragment.activity).savedFilterMode = 0;
                    ((MainActivity) fragment.activity).filterState = 0;
                    fragment.searchList.clear();
                    DiscoverFragment.currentPage = 1;
                    Log.d(fragment.logTag, "callProductList LocationManager");
                    Log.d(fragment.logTag, "callProductList LocationManager [" + fragment.currentLatitude + " ]");
                    // While loadingMore is set the request is skipped so it does not overlap one
                    // already in flight. The list and page are still reset.
                    if (!fragment.loadingMore) {
                        fragment.callProductList("", "");
                    }
                }
                break;
            case GpsStatus.GPS_EVENT_STOPPED:
                Log.d(fragment.logTag, "Stopped");
                // Every other result, empty and loading layout is hidden, so only the no-location
                // layout remains.
                if (!fragment.gpsHelper.isGpsEnabled()) {
                    fragment.binding.postalResultLayout.setVisibility(View.GONE);
                    fragment.binding.swipeRefresh.setVisibility(View.GONE);
                    fragment.binding.noLocationLayout.setVisibility(View.VISIBLE);
                    fragment.binding.noSearchResultsLayout.setVisibility(View.GONE);
                    fragment.binding.noDealsLayout.setVisibility(View.GONE);
                    fragment.binding.shimmerLayout.setVisibility(View.GONE);
                }
                // The flag is set before startLocation, so repeated stop events do not start
                // updates again while it stays true.
                if (!fragment.locationUpdatesActive) {
                    fragment.locationUpdatesActive = true;
                    fragment.startLocation();
                }
                break;
        }
    }
}
