package com.jallemex;

import android.content.Intent;
import android.view.View;

/**
 * Add link of the promo dialog: opens the screen for entering a promo or referral code. A code
 * added there sets PromoCodeListActivity.isRefresh, and onResume then reloads the codes.
 */
class AddPromoCodeClickListener implements View.OnClickListener {
    final ConfirmOrderActivity activity;

    AddPromoCodeClickListener(ConfirmOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.dialogPromoCode != null) {
            activity.dialogPromoCode.dismiss();
        }
        activity.startActivity(new Intent(activity, AddPromoOrReferralCodeActivity.class));
    }
}
