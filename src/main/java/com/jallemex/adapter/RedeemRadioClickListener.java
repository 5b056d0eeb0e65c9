/*
 * Forwards a tap on a reward row to its radio through performClick, so the radio's own click
 * listener does the selection.
 */
package com.jallemex.adapter;

import android.view.View;
import android.widget.RadioButton;

class RedeemRadioClickListener implements View.OnClickListener {


	final RedeemAdapter owner;
	final RadioButton button;

	RedeemRadioClickListener(RedeemAdapter owner, RadioButton button) {
		this.owner = owner;
		this.button = button;
	}

	@Override
	public void onClick(View v) {
		button.performClick();
	}
}
