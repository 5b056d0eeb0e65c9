/*
 * Forwards a click to the fragment's try-again text through performClick, so both run the same
 * click handling.
 */
package com.jallemex.browse;

import android.view.View;

class NoInternetRetryClickListener implements View.OnClickListener {
    final DiscoverFragment fragment;

    NoInternetRetryClickListener(DiscoverFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.tryAgainText.performClick();
    }
}
