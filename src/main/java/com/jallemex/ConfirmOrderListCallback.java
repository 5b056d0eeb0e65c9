package com.jallemex;

import android.content.Context;

import com.jallemex.model.RewardsResponse;
import com.jallemex.network.ApiCallback;
import com.jallemex.network.ApiError;

import java.util.ArrayList;

/**
 * Quiet refresh of the reward points: stores them for the promo dialog's rewards tab and the
 * redeem dialog, with no loader and no dialog.
 */
class ConfirmOrderListCallback extends ApiCallback<RewardsResponse> {
    final ConfirmOrderActivity activity;

    ConfirmOrderListCallback(ConfirmOrderActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(RewardsResponse response) {
        if (response != null && "true".equalsIgnoreCase(response.getSuccess()) && response.getRewards() != null) {
            ConfirmOrderActivity.rewardPoints = new ArrayList<>(response.getRewards());
        }
    }

    @Override
    public void onError(ApiError error) {
    }
}
