package com.jallemex;

import android.content.DialogInterface;

/**
 * On confirmation, dismisses the dialog and calls setDefaultCard for this card's position.
 */
class SetDefaultCardYesListener implements DialogInterface.OnClickListener {
    final CardOptionsMenuListener parent;

    SetDefaultCardYesListener(CardOptionsMenuListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        PaymentDetailsActivity.CardListAdapter adapter = parent.owner.adapter;
        adapter.setDefaultCard(adapter.cards, parent.owner.position);
    }
}
