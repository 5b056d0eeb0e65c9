/*
 * Filter icon click handler for the map. It records a Filter_Icon_Click event with the device set
 * to Android, then opens the activity's filter dialog with a callback that reloads the map when a
 * filter is applied.
 */
package com.jallemex.browse;

import android.view.View;

import com.jallemex.MainActivity;

import org.json.JSONException;
import org.json.JSONObject;

class MapFilterIconClickListener implements View.OnClickListener {
    final MapFragment fragment;

    MapFilterIconClickListener(MapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // A JSON error only skips the tracking call; the filter dialog still opens.
        try {
            JSONObject properties = new JSONObject();
            properties.put("device", "Android");
            MainActivity.mixpanel.track("Filter_Icon_Click", properties);
        } catch (JSONException e) {
            e.getMessage();
        }
        ((MainActivity) fragment.activity).showFilterDialog(new FilterAppliedCallback(this));
    }
}
