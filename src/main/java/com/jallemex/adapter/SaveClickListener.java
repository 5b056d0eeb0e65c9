package com.jallemex.adapter;

import android.view.View;

/**
 * Routes a tap on the save icon to removeFromSaved with the shared static list and this row's
 * position.
 */
class SaveClickListener implements View.OnClickListener {
    final DiscoverAdapter adapter;
    final int position;

    SaveClickListener(DiscoverAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.removeFromSaved(DiscoverAdapter.items, this.position);
    }
}
