/*
 * Sends the back key in the given dialog to MainActivity.dismissDialog instead of the dialog's
 * default back handling.
 */
package com.jallemex;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

class MainActivityDialogKeyListener implements DialogInterface.OnKeyListener {
    final MainActivity activity;
    final Dialog dialog;

    MainActivityDialogKeyListener(MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        // Acts on key-up only and consumes it; every other key returns false and keeps its default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            activity.dismissDialog(dialog);
            return true;
        }
        return false;
    }
}
