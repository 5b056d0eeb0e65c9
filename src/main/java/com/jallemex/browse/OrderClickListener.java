/*
 * Opens the dialog that matches an order's collection state when its row is tapped. A collected
 * value of 1 shows the receipt, 0 shows the collected dialog, and any other value shows the refund
 * dialog.
 */
package com.jallemex.browse;

import com.jallemex.adapter.OrderDetailsAdapter;

class OrderClickListener implements OrderDetailsAdapter.OnOrderClickListener {
    final OrderFragment fragment;

    OrderClickListener(OrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(Integer position) {
        if (fragment.orders.get(position).getIsCollected() == 1) {
            fragment.showReceiptDialog(position);
        } else if (fragment.orders.get(position).getIsCollected() == 0) {
            fragment.showCollectedDialog(position);
        } else {
            fragment.showRefundDialog(position);
        }
    }
}
