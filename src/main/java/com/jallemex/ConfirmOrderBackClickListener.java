/*
 * Sends a click on this view to the confirm-order activity's back handling, so the view acts like
 * the system back key.
 */
package com.jallemex;

import android.view.View;

class ConfirmOrderBackClickListener implements View.OnClickListener {
    final ConfirmOrderActivity activity;

    ConfirmOrderBackClickListener(ConfirmOrderActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.onBackPressed();
    }
}
