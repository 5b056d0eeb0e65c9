/*
 * Yes handler of the saved-card removal prompt: it closes the dialog, then has the adapter remove
 * the card at the position captured when the prompt was built.
 */
package com.jallemex;

import android.content.DialogInterface;

class OrderCardRemoveConfirmListener implements DialogInterface.OnClickListener {
    final OrderPaymentActivity.SavedCardsAdapter adapter;
    final int position;

    OrderCardRemoveConfirmListener(OrderPaymentActivity.SavedCardsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        adapter.removeCard(adapter.cards, position);
    }
}
