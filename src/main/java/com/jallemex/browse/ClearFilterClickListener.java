/*
 * Click handler that clears the map's text filter, hides the postal result row, empties the loaded
 * items and reloads through the GPS check, starting again from index 1.
 */
package com.jallemex.browse;

import android.view.View;

import com.jallemex.MainActivity;

class ClearFilterClickListener implements View.OnClickListener {
    final MapFragment fragment;

    ClearFilterClickListener(MapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ((MainActivity) fragment.activity).filterText = "";
        fragment.postalResultLayout.setVisibility(View.GONE);
        fragment.items.clear();
        // startIndex is static, so it is shared by every map fragment. It is reset before
        // checkGpsAndLoad so the load that call triggers sees index 1.
        MapFragment.startIndex = 1;
        fragment.checkGpsAndLoad();
    }
}
