package com.jallemex;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * Key handler for the overlay dialog that closes the dialog through the activity's fadeOutOverlay
 * when Back is released.
 */
class DismissOnBackKeyListener implements DialogInterface.OnKeyListener {
    final ConfirmOrderActivity activity;
    final Dialog dialog;

    DismissOnBackKeyListener(ConfirmOrderActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        // Only the key-up of Back is consumed, which stops the dialog's own Back handling from
        // running. Key-down and all other keys return false and go through normal dialog handling.
        if ((i == KeyEvent.KEYCODE_BACK) && keyEvent.getAction() == KeyEvent.ACTION_UP) {
            activity.fadeOutOverlay(dialog);
            return true;
        } else {
            return false;
        }
    }
}
