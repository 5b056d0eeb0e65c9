package com.jallemex;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

/**
 * Close button of the receipt shown after a zero-total order: the order is placed, so checkout
 * ends and the main screen opens on a fresh task.
 */
class ConfirmOrderDoneClickListener implements View.OnClickListener {
    final ConfirmOrderActivity activity;
    final Dialog dialog;

    ConfirmOrderDoneClickListener(ConfirmOrderActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
        Intent intent = new Intent(this.activity, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        this.activity.startActivity(intent);
    }
}
