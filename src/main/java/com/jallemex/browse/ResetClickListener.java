/*
 * Clears every Discover filter and reloads. It writes straight into MainActivity fields and the
 * fragment's package-private fields, so the fragment must be attached to a MainActivity.
 */
package com.jallemex.browse;

import android.util.Log;
import android.view.View;

import com.jallemex.MainActivity;
import com.jallemex.R;
import com.jallemex.model.ImageListResponse;

class ResetClickListener implements View.OnClickListener {
    final DiscoverFragment fragment;

    ResetClickListener(DiscoverFragment discoverFragment) {
        this.fragment = discoverFragment;
    }

    @Override
    public void onClick(View view) {
        ImageListResponse.ImageItem imageItem;
        if (((MainActivity) this.fragment.activity).filters != null) {
            // Example: with three filters, item 0 becomes selected and items 1 and 2 are
            // deselected; a null list is skipped.
            for (int i = 0; i < ((MainActivity) this.fragment.activity).filters.size(); i++) {
                if (i == 0) {
                    imageItem = ((MainActivity) this.fragment.activity).filters.get(i);
                    imageItem.setSelected(true);
                } else {
                    imageItem = ((MainActivity) this.fragment.activity).filters.get(i);
                    imageItem.setSelected(false);
                }
            }
        }
        ((MainActivity) this.fragment.activity).filterText = "";
        this.fragment.lastFilterText = "";
        this.fragment.binding.postalResultLayout.setVisibility(View.GONE);
        ((MainActivity) this.fragment.activity).selectedFilterIds = "";
        ((MainActivity) this.fragment.activity).filterSearch = "";
        ((MainActivity) this.fragment.activity).filterMode = 0;
        this.fragment.searchList.clear();
        DiscoverFragment.currentPage = 1;
        ((MainActivity) this.fragment.activity).minHour = 0.0f;
        ((MainActivity) this.fragment.activity).maxHour = 15.0f;
        ((MainActivity) this.fragment.activity).startTimeValue = MainActivity.defaultStartTime;
        ((MainActivity) this.fragment.activity).endTimeValue = MainActivity.defaultEndTime;
        ((MainActivity) this.fragment.activity).hasSelectedFilters = false;
        MainActivity.filterIcon.setImageDrawable(this.fragment.activity.getResources().getDrawable(R.drawable.ic_funnel_default));
        Log.d(this.fragment.logTag, "callProductList txtReset");
        // filterText was just set to "", so this reloads page 1 with no location prefix.
        this.fragment.callProductList("", ((MainActivity) this.fragment.activity).filterText);
    }
}
