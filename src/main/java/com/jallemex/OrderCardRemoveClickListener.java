/*
 * Asks for confirmation before removing the saved card at the stored position. It shows the
 * adapter's confirm dialog with the card-removal prompt text taken from resources.
 */
package com.jallemex;

import android.view.View;

class OrderCardRemoveClickListener implements View.OnClickListener {
    final OrderPaymentActivity.SavedCardsAdapter adapter;
    final int position;

    OrderCardRemoveClickListener(OrderPaymentActivity.SavedCardsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public void onClick(View v) {
        adapter.showConfirmDialog(adapter.activity.context, adapter.activity.getResources().getString(R.string.dialog_preview_text_card_remove), position);
    }
}
