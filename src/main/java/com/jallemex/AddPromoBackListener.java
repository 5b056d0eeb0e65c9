/*
 * Click handler that returns from the promo or referral code screen through the activity's
 * onBackPressed.
 */
package com.jallemex;

import android.view.View;

class AddPromoBackListener implements View.OnClickListener {

    final AddPromoOrReferralCodeActivity activity;

    AddPromoBackListener(AddPromoOrReferralCodeActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.onBackPressed();
    }
}
