/*
 * Opens the add-promo-or-referral-code screen when the view this listener is attached to is
 * clicked.
 */
package com.jallemex;

import android.content.Intent;
import android.view.View;

class AddPromoClickListener implements View.OnClickListener {
    final PromoCodeListActivity activity;

    AddPromoClickListener(PromoCodeListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        // If starting that screen fails, the exception is printed and the click does nothing else.
        try {

            activity.startActivity(new Intent(activity, AddPromoOrReferralCodeActivity.class));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
