/*
 * Dismisses the dialog whose button was pressed, whichever button it was, and does nothing else.
 */
package com.jallemex;

import android.content.DialogInterface;

class OrderDialogDismissListener implements DialogInterface.OnClickListener {
    final OrderPaymentActivity.SavedCardsAdapter adapter;

    OrderDialogDismissListener(OrderPaymentActivity.SavedCardsAdapter adapter) {
        this.adapter = adapter;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
