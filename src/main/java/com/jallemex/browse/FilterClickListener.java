package com.jallemex.browse;

import android.view.View;

class FilterClickListener implements View.OnClickListener {
    final ImpactFragment fragment;

    FilterClickListener(ImpactFragment impactFragment) {
        this.fragment = impactFragment;
    }

    /**
     * Any click reloads the Impact screen; the clicked view is ignored.
     */
    @Override
    public void onClick(View view) {
        this.fragment.refresh();
    }
}
