/*
 * Click handler for a promo radio button; it tells its CheckoutPromoAdapter to select the row
 * position it was created with.
 */
package com.jallemex.adapter;

import android.view.View;

class PromoCodeClickListener implements View.OnClickListener {


	final CheckoutPromoAdapter owner;
	final int position;


	PromoCodeClickListener(CheckoutPromoAdapter owner, int position) {
		this.owner = owner;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		owner.selectPosition(position);
	}
}
