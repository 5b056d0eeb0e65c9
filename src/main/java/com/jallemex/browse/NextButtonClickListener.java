package com.jallemex.browse;

import android.view.View;

/**
 * Forwards the click to the fragment's action button, as NoInternetRetryClickListener does.
 */
class NextButtonClickListener implements View.OnClickListener {
    final DiscoverFragment fragment;

    NextButtonClickListener(DiscoverFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.binding.txtSecond.performClick();
    }
}
