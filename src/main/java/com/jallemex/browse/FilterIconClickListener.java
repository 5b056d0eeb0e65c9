/*
 * Handles taps on the discover screen's filter icon and first logs a Mixpanel event. When
 * MainActivity already holds filters, it opens the filter dialog. That dialog gets an
 * ApplyFilterListener wrapping this listener, so the apply path reaches the fragment through it.
 * With no filters, the tap instead loads filter data or shows one of the fragment's state layouts.
 */
package com.jallemex.browse;

import android.view.View;

import com.jallemex.MainActivity;
import com.jallemex.util.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

class FilterIconClickListener implements View.OnClickListener {

    final DiscoverFragment fragment;

    FilterIconClickListener(DiscoverFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {

        try {
            // Tracking failures are swallowed so the tap is still handled.
            JSONObject properties = new JSONObject();
            properties.put("device", "Android");
            MainActivity.mixpanel.track("Filter_Icon_Click", properties);
        } catch (JSONException e2) {
            e2.getMessage();
        }

        // With an empty filters list the dialog is never opened.
        if (((MainActivity) fragment.activity).filters.size() == 0) {
            if (AppUtils.isNetworkAvailable(fragment.activity)) {

                // The no-location layout shows only on M and later, with hasLocationPermission()
                // false and an empty filterSearch. Swipe refresh stays visible there, but not in
                // the offline branch.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M && !fragment.hasLocationPermission() && ((MainActivity) fragment.activity).filterSearch.length() == 0) {
                    fragment.binding.noLocationLayout.setVisibility(View.VISIBLE);
                    fragment.binding.recyclerLayout.setVisibility(View.GONE);
                    fragment.binding.postalResultLayout.setVisibility(View.GONE);
                    fragment.binding.noInternetLayout.setVisibility(View.GONE);
                    fragment.binding.noDealsLayout.setVisibility(View.GONE);
                    fragment.binding.swipeRefresh.setVisibility(View.VISIBLE);
                } else {
                    fragment.loadFilterData();
                }
            } else {
                // Offline, only the no-internet layout remains visible, and swipe refresh is
                // hidden too.
                fragment.binding.noInternetLayout.setVisibility(View.VISIBLE);
                fragment.binding.noLocationLayout.setVisibility(View.GONE);
                fragment.binding.recyclerLayout.setVisibility(View.GONE);
                fragment.binding.postalResultLayout.setVisibility(View.GONE);
                fragment.binding.swipeRefresh.setVisibility(View.GONE);
                fragment.binding.noDealsLayout.setVisibility(View.GONE);
            }

        } else {
            ((MainActivity) fragment.activity).showFilterDialog(new ApplyFilterListener(this));
        }
    }
}
