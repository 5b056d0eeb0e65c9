package com.jallemex;

import com.jallemex.adapter.RedeemAdapter;

/**
 * Keeps the reward tier last picked in a redeem list, so the list opens again with it marked.
 */
class RewardSelectionCallback implements RedeemAdapter.RedeemSelectionListener {
    final ConfirmOrderActivity activity;

    RewardSelectionCallback(ConfirmOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRewardSelected(int position) {
        activity.rewardPointsPos = position;
    }
}
