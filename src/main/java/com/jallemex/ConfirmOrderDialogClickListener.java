package com.jallemex;

import android.app.Dialog;
import android.view.View;

/**
 * Sends the rating along with the dialog it came from, so the activity can work with that dialog.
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
        this.activity.submitRating(this.dialog);
    }
}
