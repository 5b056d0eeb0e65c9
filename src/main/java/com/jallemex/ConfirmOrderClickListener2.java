/*
 * Click handler that closes the confirm-order screen's bottom sheet through the activity's
 * hideBottomSheet.
 */
package com.jallemex;

import android.view.View;

class ConfirmOrderClickListener2 implements View.OnClickListener {
    final ConfirmOrderActivity activity;

    ConfirmOrderClickListener2(ConfirmOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.hideBottomSheet();
    }
}
