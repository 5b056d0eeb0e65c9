/*
 * Filter dialog callback for the map. Once a filter is applied, it sets the shared AppUtils flag
 * and reloads through the map fragment's GPS check.
 */
package com.jallemex.browse;

import android.util.Log;

import com.jallemex.MainActivity;
import com.jallemex.util.AppUtils;

class FilterAppliedCallback implements MainActivity.FilterListener {
    final MapFilterIconClickListener clickListener;

    FilterAppliedCallback(MapFilterIconClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onFilterChanged() {
        // The flag is static and is set before the reload starts, so it is already true when
        // checkGpsAndLoad runs.
        AppUtils.isApplyFilterMapClicked = true;
        Log.e("df", "aaaaa Util.isApplyFilterMapClicked Map APplied cliecked: " + AppUtils.isApplyFilterMapClicked);
        clickListener.fragment.checkGpsAndLoad();
    }
}
