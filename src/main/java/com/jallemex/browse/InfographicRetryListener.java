/*
 * Retry click handler that reruns the inner impact fragment's infographic load, which checks the
 * network again first.
 */
package com.jallemex.browse;

import android.view.View;

class InfographicRetryListener implements View.OnClickListener {
    final ImpactInnerFragment fragment;

    InfographicRetryListener(ImpactInnerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.loadInfographic();
    }
}
