/*
 * Handles a tap on a search suggestion, reading the tapped row from the reply the list was bound
 * with. A row whose indicator type is "B" (any case) opens DiscoverItemDetailsActivity for that
 * banner. Any other row becomes a text filter: its title is stored on the fragment and on
 * MainActivity, paging restarts at page 1, the old results are cleared, and a new product search
 * starts. After either branch the keyboard is hidden and the search dialog is closed.
 */
package com.jallemex.browse;

import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;

import com.jallemex.DiscoverItemDetailsActivity;
import com.jallemex.MainActivity;
import com.jallemex.model.BannerResponse;

class SearchResultClickListener implements AdapterView.OnItemClickListener {


    final SearchResultCallback outer;
    final BannerResponse result;

    SearchResultClickListener(SearchResultCallback locationListCallback, BannerResponse result) {
        this.outer = locationListCallback;
        this.result = result;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


        if (result.getBanners().get(position).getIndicatorType().equalsIgnoreCase("B")) {

            Intent i = new Intent(outer.owner.activity, DiscoverItemDetailsActivity.class);
            // The banner id is passed as an int, so "17" becomes 17; a non-numeric id throws
            // before the activity starts.
            i.putExtra("DiscoverID", Integer.parseInt(result.getBanners().get(position).getBannerId()));
            outer.owner.startActivity(i);

        } else {

            outer.owner.lastFilterText = result.getBanners().get(position).getTitle();
            ((MainActivity) outer.owner.activity).filterText = outer.owner.lastFilterText;
            DiscoverFragment.currentPage = 1;
            outer.owner.searchList.clear();
            // On API 23 and up without location permission, loadProductList runs with only the
            // filter text, mode and state filled in. It shows the loading dialog unless the
            // pull-to-refresh spinner is already running. In every other case callProductList runs
            // the search.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!outer.owner.hasLocationPermission()) {
                    if (!outer.owner.binding.swipeRefresh.isRefreshing() && outer.owner.loadingDialog != null) {
                        outer.owner.loadingDialog.show("Loading");
                    }
                    outer.owner.loadProductList(""
                            , ((MainActivity) outer.owner.activity).filterText, "", "", "", "", String.valueOf(((MainActivity) outer.owner.activity).filterMode),
                            String.valueOf(((MainActivity) outer.owner.activity).filterState), "", "", "", "", "", "");
                } else {
                    Log.d(outer.owner.logTag, "callProductList BusinessLocationAutocomplete if");
                    outer.owner.callProductList("", ((MainActivity) outer.owner.activity).filterText);
                }
            } else {
                Log.d(outer.owner.logTag, "callProductList BusinessLocationAutocomplete else");
                outer.owner.callProductList("", ((MainActivity) outer.owner.activity).filterText);
            }
        }
        outer.owner.activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);


        if (outer.dialog.isShowing()) outer.dialog.dismiss();
    }
}
