/*
 * Routes the back key in the given dialog to the activity's hideFilterDialog instead of the
 * dialog's default dismissal.
 */
package com.jallemex;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

class DiscoverItemDetailsKeyListener implements android.content.DialogInterface.OnKeyListener {
    final DiscoverItemDetailsActivity activity;
    final Dialog dialog;

    DiscoverItemDetailsKeyListener(DiscoverItemDetailsActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        // Acts only on key-up, so one back press closes the dialog once, not again on key-down.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            activity.hideFilterDialog(dialog);
            // Returning true consumes the key; other keys return false and keep their default
            // handling.
            return true;
        }
        return false;
    }
}
