/*
 * Handles the rewards reply on the confirm-order screen. On success it stores the rewards list in
 * the static ConfirmOrderActivity.rewardPoints. It opens the redeem dialog when the first entry
 * has a points value other than "0", and otherwise shows a toast. A failure reply goes to the
 * error helper. The loading dialog is dismissed first on every path.
 */
package com.jallemex;

import android.content.Context;
import android.widget.Toast;

import com.jallemex.model.RewardsResponse;
import com.jallemex.network.ApiCallback;
import com.jallemex.network.ApiError;
import com.jallemex.util.ErrorDialogHelper;

import java.util.ArrayList;

class RedeemCouponCallback extends ApiCallback<RewardsResponse> {
    final ConfirmOrderActivity activity;

    RedeemCouponCallback(ConfirmOrderActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onError(ApiError error) {
        this.activity.loadingDialog.dismiss();
        // Errors whose message is UNKNOWNHOSTEXCEPTION, ignoring case, end without any dialog.
        if(!error.getMessage().equalsIgnoreCase("UNKNOWNHOSTEXCEPTION")) {
            (new ErrorDialogHelper()).showGenericError(this.activity);
        }

    }

    @Override
    public void onSuccess(RewardsResponse response) {
        try {

            this.activity.loadingDialog.dismiss();
            if(response == null) {
                return;
            }
            else {
                if (response.getSuccess().equalsIgnoreCase("true")) {
                    // Kept in a static field, so the list outlives this callback and is shared by
                    // every ConfirmOrderActivity instance.
                    ConfirmOrderActivity.rewardPoints = (ArrayList) response.getRewards();
                    // Only the first reward decides; a first entry of "0" or null leads to the
                    // toast even if later entries hold points.
                    if (ConfirmOrderActivity.rewardPoints != null && ConfirmOrderActivity.rewardPoints.size() > 0 && ConfirmOrderActivity.rewardPoints.get(0).getPoints() != null && !ConfirmOrderActivity.rewardPoints.get(0).getPoints().equalsIgnoreCase("0")) {
                        this.activity.showRedeemDialog((ArrayList) response.getRewards());
                    } else {
                        Toast.makeText(activity.context, activity.getResources().getString(R.string.toast_preview_redeem_zero), Toast.LENGTH_LONG).show();
                    }
                } else {
                    (new ErrorDialogHelper()).showErrorDialog(this.activity, response.getMessage(), response.getStatusCode());
                }
            }
        }catch (Exception e){
            e.printStackTrace();

        }
    }
}
