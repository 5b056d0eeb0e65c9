/*
 * On a pull-to-refresh gesture, reloads the discover product list with an empty first argument and
 * the activity's current filter text.
 */
package com.jallemex.browse;

import android.util.Log;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jallemex.MainActivity;

class SwipeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final DiscoverFragment fragment;

    SwipeRefreshListener(DiscoverFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        Log.d(fragment.logTag, "callProductList swiperefresh");
        fragment.callProductList("", ((MainActivity) fragment.activity).filterText);
    }
}
