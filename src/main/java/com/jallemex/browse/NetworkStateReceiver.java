/*
 * Broadcast receiver that reacts to connectivity changes on the discover screen. If a network is
 * available and the no-internet panel is showing, it clears the refresh indicator and reloads the
 * product list with empty arguments. With no network, it hides the list and the location, deals,
 * search-results and permission panels, and shows the no-internet panel. A connection while
 * another view is showing changes nothing.
 */
package com.jallemex.browse;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.jallemex.util.AppUtils;

class NetworkStateReceiver extends BroadcastReceiver {
    final DiscoverFragment host;

    NetworkStateReceiver(DiscoverFragment host) {
        super();
        this.host = host;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d("Discover", "Internet [" + AppUtils.isNetworkAvailable(context) + " ]");

        // Reloads only when the no-internet view is showing, so a connection change doesn't
        // reload a list already loaded.
        if (AppUtils.isNetworkAvailable(context) && host.binding.noInternetLayout.getVisibility() == View.VISIBLE) {
            host.binding.swipeRefresh.setRefreshing(false);
            Log.d(host.logTag, "callProductList networkStateReceiver");
            host.callProductList("", "");
        } else if (!AppUtils.isNetworkAvailable(context)) {
            host.binding.noLocationLayout.setVisibility(View.GONE);
            host.binding.noDealsLayout.setVisibility(View.GONE);
            host.binding.noSearchResultsLayout.setVisibility(View.GONE);
            host.binding.noInternetLayout.setVisibility(View.VISIBLE);
            host.binding.swipeRefresh.setVisibility(View.GONE);
            host.binding.noLocationPermissionLayout.setVisibility(View.GONE);
        }
    }
}
