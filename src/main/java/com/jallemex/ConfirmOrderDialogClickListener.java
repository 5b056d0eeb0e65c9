package com.jallemex;

import android.app.Dialog;
import android.view.View;

/**
 * Close control of the redeem dialog: fades the overlay out and then dismisses that dialog.
 */
class ConfirmOrderDialogClickListener implements View.OnClickListener {

    final Dialog dialog;
    final ConfirmOrderActivity activity;

    ConfirmOrderDialogClickListener(ConfirmOrderActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.activity.fadeOutOverlay(this.dialog);
    }
}
