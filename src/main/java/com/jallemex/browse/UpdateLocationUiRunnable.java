/*
 * Resets the search filters held on MainActivity and the discover paging state, then reloads the
 * first page of products. If a page request is still in flight, it calls runDelayedSetup instead.
 * Filter data is fetched only when the activity holds no filters.
 */
package com.jallemex.browse;

import android.util.Log;

import com.jallemex.MainActivity;

class UpdateLocationUiRunnable implements Runnable {
    final DiscoverFragment host;

    UpdateLocationUiRunnable(DiscoverFragment host) {
        this.host = host;
    }

    @Override
    public void run() {
        ((MainActivity) host.activity).filterText = "";
        ((MainActivity) host.activity).filterSearch = "";
        ((MainActivity) host.activity).filterMode = 0;
        ((MainActivity) host.activity).filterState = 0;
        host.searchList.clear();
        host.currentPage = 1;
        Log.d(host.logTag, "callProductList updateLocationUI");
        // While a page is loading the reload waits for it, so two requests don't overlap.
        if (!host.loadingMore) {
            host.callProductList("", "");
        } else {
            host.runDelayedSetup();
        }
        if (((MainActivity) host.activity).filters.size() == 0) {
            host.loadFilterData();
        }
    }
}
