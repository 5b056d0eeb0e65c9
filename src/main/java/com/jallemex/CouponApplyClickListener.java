package com.jallemex;

import android.view.View;
import android.widget.Toast;

/**
 * Apply button of the promo tab in the promo dialog: checks that a code is chosen and that the
 * subtotal meets its minimum price, then closes the dialog and applies the code.
 */
class CouponApplyClickListener implements View.OnClickListener {
    final ConfirmOrderActivity activity;

    CouponApplyClickListener(ConfirmOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        int position = this.activity.promoAdapter.getSelectedPosition();
        String minimumPrice = position == -1 ? null : this.activity.promoCodes.get(position).getMinimumPrice();
        if (position == -1) {
            Toast.makeText(this.activity, "Please select any option", Toast.LENGTH_SHORT).show();
        } else if (minimumPrice != null && !minimumPrice.isEmpty() && Double.parseDouble(minimumPrice) > this.activity.subtotal) {
            Toast.makeText(this.activity, "To use this code your minimum item price should be $" + minimumPrice + " or more", Toast.LENGTH_LONG).show();
        } else {
            this.activity.dialogPromoCode.dismiss();
            this.activity.applyPromocode(position);
        }
    }
}
