/*
 * Dialog button handler that dismisses the dialog it is attached to, whichever button was pressed.
 */
package com.jallemex;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
    final MainActivity activity;
    /**
     * Only closes the dialog; the adapter it holds is not used.
     */
    final PaymentDetailsActivity.CardListAdapter adapter;

    DismissDialogListener(MainActivity activity) {
        this.activity = activity;
        this.adapter = null;
    }

    DismissDialogListener(PaymentDetailsActivity.CardListAdapter adapter) {
        this.activity = null;
        this.adapter = adapter;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
