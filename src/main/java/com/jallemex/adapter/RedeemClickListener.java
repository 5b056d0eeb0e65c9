/*
 * Handles a tap on a reward tier's radio. It records the tier's points and amount in
 * ConfirmOrderActivity and moves the checked flag in that activity's first reward list to the tier
 * with matching points. It then swaps the visible checked radio and reports the position to the
 * adapter's listener.
 */
package com.jallemex.adapter;

import android.view.View;
import android.widget.RadioButton;

import com.jallemex.ConfirmOrderActivity;

class RedeemClickListener implements View.OnClickListener {


	final RedeemAdapter owner;
	final int position;


	RedeemClickListener(RedeemAdapter owner, int position) {
		this.owner = owner;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		ConfirmOrderActivity.selectedRewardPoints = String.valueOf(owner.items.get(position).getPoints());
		ConfirmOrderActivity.selectedRewardAmount = String.valueOf(owner.items.get(position).getAmount());

		// Tiers are matched by points, so every entry with the same points as the tapped tier ends
		// up checked.
		for (int i = 0; i < ConfirmOrderActivity.rewardPoints.get(0).getRewardList().size(); i++) {
			if (owner.items.get(position).getPoints() == ConfirmOrderActivity.rewardPoints.get(0).getRewardList().get(i).getPoints()) {
				ConfirmOrderActivity.rewardPoints.get(0).getRewardList().get(i).setChecked(true);
			} else {
				ConfirmOrderActivity.rewardPoints.get(0).getRewardList().get(i).setChecked(false);
			}
		}

		if (owner.selectedButton != null) {
			if (!v.equals(owner.selectedButton)) {
				owner.selectedButton.setChecked(false);
			}
		}

		// v is the radio this listener was attached to, so the cast holds.
		owner.selectedButton = (RadioButton) v;
		owner.selectedButton.setChecked(true);
		owner.selectedPosition = position;
		owner.listener.onRewardSelected(position);
	}
}
