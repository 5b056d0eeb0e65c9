/*
 * Click handler that reruns the map fragment's GPS check and load. Filters and loaded items are
 * left as they are.
 */
package com.jallemex.browse;

import android.view.View;

class ReloadClickListener implements View.OnClickListener {
    final MapFragment fragment;

    ReloadClickListener(MapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.checkGpsAndLoad();
    }
}
