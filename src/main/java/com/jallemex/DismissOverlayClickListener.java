package com.jallemex;

import android.app.Dialog;
import android.view.View;

/**
 * Click handler that closes the given overlay dialog through the activity's fadeOutOverlay, the
 * same route used for Back and for a completed redeem.
 */
class DismissOverlayClickListener implements View.OnClickListener {
    final ConfirmOrderActivity activity;
    final Dialog dialog;

    DismissOverlayClickListener(ConfirmOrderActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        activity.fadeOutOverlay(dialog);
    }
}
