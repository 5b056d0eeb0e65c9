/*
 * Checks the promo code field before submission. A blank entry focuses the field and shows a
 * toast, and any other text calls submitPromoCode.
 */
package com.jallemex;

import android.view.View;

import com.jallemex.util.AppUtils;

class AddPromoSubmitListener implements View.OnClickListener {
    final AddPromoOrReferralCodeActivity activity;

    AddPromoSubmitListener(AddPromoOrReferralCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // trim() makes an entry of only spaces, such as "   ", count as empty.
        if (this.activity.binding.edtAddPromoCode.getText().toString().trim().isEmpty()) {
            this.activity.binding.edtAddPromoCode.requestFocus();
            AppUtils.showToast(this.activity, this.activity.getResources().getString(R.string.enter_promocode));
        } else {
            this.activity.submitPromoCode();
        }
    }
}
