/*
 * Applies the chosen reward to the order when clicked. It reads the static reward state on
 * ConfirmOrderActivity and writes redeemPoints, grandTotal and promoSelection back to the
 * activity. It then updates the discount, total and pay texts and closes the overlay through
 * fadeOutOverlay.
 */
package com.jallemex;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

class ConfirmOrderRedeemClickListener implements View.OnClickListener {
    final ConfirmOrderActivity activity;
    final Dialog dialog;

    ConfirmOrderRedeemClickListener(ConfirmOrderActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Cleared first, so every early return leaves no reward recorded.
        activity.redeemPoints
                = "";
        try
        {
            // With no reward list there is nothing to redeem. An exception from this check, such
            // as get(0) on an empty list, is printed, and the click goes on to the selection
            // check.
            if (ConfirmOrderActivity.rewardPoints == null
                    || ConfirmOrderActivity.rewardPoints.get(0).getRewardList().size() == 0) {
                return;
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }

        // Without a selection a toast is shown and the overlay stays open.
        if(ConfirmOrderActivity.selectedRewardPoints == null
                || TextUtils.isEmpty(ConfirmOrderActivity.selectedRewardPoints)) {
            Toast.makeText(activity.context, activity.getResources().getString(R.string.toast_preview_select_redeem),
                    Toast.LENGTH_SHORT).show();
            return;
        }

        activity.redeemPoints
                = ConfirmOrderActivity.selectedRewardPoints;

        // Example: subtotal 50.00 and reward amount "5" give a grand total of 45.00. A non-numeric
        // value throws. As for promos, the total never goes below zero.
        activity.grandTotal = activity.subtotal - Double.parseDouble(
                ConfirmOrderActivity.selectedRewardAmount);
        if (activity.grandTotal < 0) {
            activity.grandTotal = (double) 0;
        }

        // The discount shows the full reward amount even when the total has been clamped to zero.
        // Example: subtotal 3.00 and reward "5" give a discount of $5.00 and a total of $0.00.
        activity.binding.txtDiscount.setText(
                "$"+ String.format("%.2f", Double.parseDouble(ConfirmOrderActivity.selectedRewardAmount)));

        activity.binding.txtGrandTotal.setText(
                "$" + String.format("%.2f", activity.grandTotal));

        activity.binding.btnContinue.setText(
                "PAY $" + String.format("%.2f", activity.grandTotal));
        // As in selectReward: the reward replaces any promo, and the discount row shows it.
        activity.promoSelection = -1;
        activity.binding.txtDiscountLabel.setText("Reward:");
        activity.binding.linearPromoCode.setVisibility(View.VISIBLE);

        // The overlay closes only after all fields and texts have been updated.
        activity.fadeOutOverlay(dialog);
    }
}
