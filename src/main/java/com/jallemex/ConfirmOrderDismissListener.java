/*
 * Closes the confirm-order screen's promo-code dialog when the bound view is clicked, and changes
 * no other state.
 */
package com.jallemex;

import android.view.View;

class ConfirmOrderDismissListener implements View.OnClickListener {
    final ConfirmOrderActivity activity;

    ConfirmOrderDismissListener(ConfirmOrderActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        this.activity.dialogPromoCode.dismiss();
    }
}
