/*
 * Dialog confirm listener that dismisses the dialog, then asks the card adapter to make the card
 * at the captured position the default, passing its full card list.
 */
package com.jallemex;

import android.content.DialogInterface;

class SetDefaultCardListener implements DialogInterface.OnClickListener {
    final PaymentDetailsActivity.CardListAdapter adapter;
    final int position;

    SetDefaultCardListener(PaymentDetailsActivity.CardListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        adapter.setDefaultCard(adapter.cards, position);
    }
}
