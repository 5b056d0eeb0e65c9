package com.jallemex;

import android.content.DialogInterface;

/**
 * Only closes the dialog; the adapter it holds is not used.
 */
class DismissDialogListener implements DialogInterface.OnClickListener {
    final PaymentDetailsActivity.CardListAdapter adapter;

    DismissDialogListener(PaymentDetailsActivity.CardListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
