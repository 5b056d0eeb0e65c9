/*
 * On click, resets the fragment's location retry count to zero, reloads the product list with
 * empty arguments and hides the loading layout.
 */
package com.jallemex.browse;

import android.util.Log;
import android.view.View;

class RetryClickListener implements View.OnClickListener {
    final DiscoverFragment fragment;

    RetryClickListener(DiscoverFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.locationRetryCount = 0;
        Log.d(fragment.logTag, "callProductList txtTryAgain");
        fragment.callProductList("", "");
        fragment.loadingLayout.setVisibility(View.GONE);
    }
}
