package com.jallemex;

import android.view.View;

/**
 * Back button handler for the promo code list that sends the click to the activity's
 * onBackPressed, the same method the system Back key calls.
 */
class PromoCodeBackClickListener implements View.OnClickListener {
    final PromoCodeListActivity activity;

    PromoCodeBackClickListener(PromoCodeListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
