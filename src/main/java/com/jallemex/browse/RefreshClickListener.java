/*
 * Click handler that reloads SavedFragment by calling its loadWithLocation.
 */
package com.jallemex.browse;

import android.view.View;

class RefreshClickListener implements View.OnClickListener {


    final SavedFragment fragment;

    RefreshClickListener(SavedFragment savedFragment) {

        this.fragment = savedFragment;

    }

    @Override
    public void onClick(View v) {
        fragment.loadWithLocation();
    }

}
