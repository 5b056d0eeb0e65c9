/*
 * Lets the back key close the confirm-order promo-code dialog. When the key is released, it
 * dismisses the activity's dialogPromoCode and reports the event as handled. Every other key, and
 * the key's down phase, returns false and gets default handling.
 */
package com.jallemex;

import android.content.DialogInterface;
import android.view.KeyEvent;

class ConfirmOrderKeyListener implements DialogInterface.OnKeyListener {
    final ConfirmOrderActivity activity;

    ConfirmOrderKeyListener(ConfirmOrderActivity activity) {
        this.activity = activity;
    }

    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            activity.dialogPromoCode.dismiss();
            return true;
        }
        return false;
    }
}
