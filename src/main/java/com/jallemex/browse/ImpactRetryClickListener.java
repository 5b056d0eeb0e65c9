/*
 * Click listener that reloads an ImpactFragment by calling its refresh() on each tap.
 */
package com.jallemex.browse;

import android.view.View;

class ImpactRetryClickListener implements View.OnClickListener {
    final ImpactFragment fragment;

    ImpactRetryClickListener(ImpactFragment impactFragment) {
        this.fragment = impactFragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.refresh();
    }
}
