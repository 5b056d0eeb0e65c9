package com.jallemex.browse;

import android.view.View;

/**
 * Forwards the click to the fragment's action button, as NoInternetRetryClickListener does.
 */
class ResetResultClickListener implements View.OnClickListener {
    final DiscoverFragment fragment;

    ResetResultClickListener(DiscoverFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.binding.resetSearchText.performClick();
    }
}
