/*
 * Handles taps on the discover screen's search icon by tracking a Search_Icon_Click event in
 * Mixpanel, then opening the fragment's search dialog. A JSON error skips only the tracking.
 */
package com.jallemex.browse;

import android.view.View;

import com.jallemex.MainActivity;

import org.json.JSONException;
import org.json.JSONObject;

class SearchIconClickListener implements View.OnClickListener {

    final DiscoverFragment fragment;

    SearchIconClickListener(DiscoverFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {

        try {
            JSONObject properties = new JSONObject();
            properties.put("device", "Android");
            MainActivity.mixpanel.track("Search_Icon_Click", properties);
        } catch (JSONException e) {
            e.getMessage();
        }

        fragment.showSearchDialog();
    }
}
