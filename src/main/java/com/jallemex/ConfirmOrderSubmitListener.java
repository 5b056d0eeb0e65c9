/*
 * Applies the reward picked in the confirm-order dialog. It checks that reward data and an adapter
 * exist, requires a selected row, clears the promo choice and then hands the position to
 * selectReward.
 */
package com.jallemex;

import android.view.View;
import android.widget.Toast;

class ConfirmOrderSubmitListener implements View.OnClickListener {
    final ConfirmOrderActivity activity;

    ConfirmOrderSubmitListener(ConfirmOrderActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        // Nothing happens unless the shared static rewardPoints has a first entry with a non-empty
        // reward list and redeemAdapter is set.
        if (ConfirmOrderActivity.rewardPoints != null && ConfirmOrderActivity.rewardPoints.size() > 0 && ConfirmOrderActivity.rewardPoints.get(0).getRewardList() != null && ConfirmOrderActivity.rewardPoints.get(0).getRewardList().size() > 0 && this.activity.redeemAdapter != null) {
            int option = this.activity.redeemAdapter.getSelectedPosition();
            // A position of -1 means no row is chosen, so a toast is shown and the dialog stays
            // open.
            if (option == -1) {
                Toast.makeText(this.activity, "Please select any option", Toast.LENGTH_SHORT).show();
                return;
            }
            // The promo selection is reset to -1 while the reward position is stored, so only the
            // reward choice stays set. The dialog is dismissed before selectReward runs.
            this.activity.promoSelection = -1;
            this.activity.rewardSelection = option;
            this.activity.dialogPromoCode.dismiss();
            this.activity.selectReward(option);
        }
    }
}
