/*
 * Closes the confirm-order screen's bottom sheet through the activity when this view is clicked.
 */
package com.jallemex;

import android.view.View;

class ConfirmOrderClickListener implements View.OnClickListener {
    final ConfirmOrderActivity activity;

    ConfirmOrderClickListener(ConfirmOrderActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.hideBottomSheet();
    }
}
