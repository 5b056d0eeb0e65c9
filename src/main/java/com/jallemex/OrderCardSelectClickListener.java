/*
 * Marks the saved card at the stored position as the one to pay with. It records the index in the
 * adapter, sets the payment activity's selected token and cardSelected flag, and then redraws the
 * list so the selection shown moves to this card.
 */
package com.jallemex;

import android.util.Log;
import android.view.View;

import com.jallemex.util.AppUtils;

class OrderCardSelectClickListener implements View.OnClickListener {
    final OrderPaymentActivity.SavedCardsAdapter adapter;
    final int position;

    OrderCardSelectClickListener(OrderPaymentActivity.SavedCardsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public void onClick(View v) {

        Log.d(adapter.activity.logTag, "User ID [" + AppUtils.getPreference(adapter.activity.context, "user_id", "") + " ]");
        Log.d(adapter.activity.logTag, "CustomerID [" + adapter.cards.get(position).getCustomerId() + " ]");
        adapter.selectedIndex = position;
        // The card's customer id is what gets stored as the selected card token.
        adapter.activity.selectedCardToken = adapter.cards.get(position).getCustomerId();
        adapter.activity.cardSelected = true;
        adapter.notifyDataSetChanged();
    }
}
