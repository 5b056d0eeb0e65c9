/*
 * Click handler that opens the add-card dialog on the payment details screen through
 * showAddCardDialog.
 */
package com.jallemex;

import android.view.View;

class PaymentDetailsClickListener implements View.OnClickListener {

    final PaymentDetailsActivity activity;

    PaymentDetailsClickListener(PaymentDetailsActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.showAddCardDialog();
    }
}
