/*
 * Applies the promo code selected in the bottom sheet, but only after checking that one is chosen
 * and that the subtotal meets its minimum price.
 */
package com.jallemex;

import android.view.View;
import android.widget.Toast;

class ApplyCouponClickListener implements View.OnClickListener {
    final ConfirmOrderActivity activity;

    ApplyCouponClickListener(ConfirmOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        int position = this.activity.promoAdapter.getSelectedPosition();
        // Looked up only when a selection exists, since -1 would be out of range for promoCodes.
        String minimumPrice = position == -1 ? null : this.activity.promoCodes.get(position).getMinimumPrice();
        if(position == -1) {
            Toast.makeText(this.activity, "Please select any option", Toast.LENGTH_SHORT).show();
        } else if(minimumPrice != null && !minimumPrice.isEmpty() && Double.parseDouble(minimumPrice) > this.activity.subtotal) {
            Toast.makeText(this.activity, "To use this code your minimum item price should be $" + minimumPrice + " or more", Toast.LENGTH_LONG).show();
        } else {
            this.activity.hideBottomSheet();
            this.activity.applyPromocode(position);
        }
    }
}
