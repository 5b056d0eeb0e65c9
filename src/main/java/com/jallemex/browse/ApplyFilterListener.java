/*
 * Runs when a filter is applied on the discover screen. It sets the shared apply flag, which
 * MapFragment later consumes to reload its own deals. It then resets paging to page 1, clears the
 * current search results and starts a new load. The load branches on the SDK level and on
 * hasLocationPermission().
 */
package com.jallemex.browse;

import android.os.Handler;
import android.util.Log;

import com.jallemex.MainActivity;
import com.jallemex.util.AppUtils;

class ApplyFilterListener implements MainActivity.FilterListener {

    final FilterIconClickListener clickListener;

    ApplyFilterListener(FilterIconClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onFilterChanged() {
        AppUtils.isApplyFilterDiscoverClicked = true;
        Log.e("df", "aaaaa Util.isApplyFilterDiscoverClicked Discover apply click: " + AppUtils.isApplyFilterDiscoverClicked);
        // currentPage is static on DiscoverFragment, so this reset carries into whichever load
        // runs next on that screen.
        DiscoverFragment.currentPage = 1;
        this.clickListener.fragment.searchList.clear();

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            if (!this.clickListener.fragment.hasLocationPermission()) {

                // The dialog is skipped while the swipe-refresh spinner already shows progress,
                // and also when no dialog exists.
                if (!this.clickListener.fragment.binding.swipeRefresh.isRefreshing() && this.clickListener.fragment.loadingDialog != null) {
                    this.clickListener.fragment.loadingDialog.show("Loading");
                }

                // The coordinates are captured as strings now, so the delayed load sends these
                // values.
                String latitude = String.valueOf(this.clickListener.fragment.currentLatitude);
                String longitude = String.valueOf(this.clickListener.fragment.currentLongitude);

                this.clickListener.fragment.reverseGeocode(this.clickListener.fragment.currentLatitude, this.clickListener.fragment.currentLongitude);

                // The load is posted 500 ms after the geocoding starts, on the Handler of the
                // current thread.
                new Handler().postDelayed(new ApplyFilterLoadRunnable(this, latitude, longitude), 500);
            } else {
                // Here, and at Android versions below M, the list is requested at once with empty
                // latitude and longitude strings.
                this.clickListener.fragment.callProductList("", "");
            }
        } else {
            this.clickListener.fragment.callProductList("", "");
        }
    }
}
