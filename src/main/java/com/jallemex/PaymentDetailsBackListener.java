/*
 * Click handler that leaves the payment details screen through the activity's onBackPressed.
 */
package com.jallemex;

import android.view.View;

class PaymentDetailsBackListener implements View.OnClickListener {

    final PaymentDetailsActivity activity;

    PaymentDetailsBackListener(PaymentDetailsActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.onBackPressed();
    }
}
