/*
 * Forwards a tap on an order card to the adapter's OnOrderClickListener with the bound position,
 * and does nothing when no listener is set.
 */
package com.jallemex.adapter;

import android.view.View;

class ItemClickListener implements View.OnClickListener {
    final OrderDetailsAdapter adapter;
    final int position;

    ItemClickListener(OrderDetailsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (this.adapter.listener != null) {
            this.adapter.listener.onItemClick(this.position);
        }

    }
}
