/*
 * Handles the order-list reply for ConfirmOrderActivity. The loading dialog is hidden first on
 * every path, then the order whose id matches orderId is opened as a receipt.
 */
package com.jallemex;

import android.content.Context;

import com.jallemex.model.OrderListResponse;
import com.jallemex.network.ApiCallback;
import com.jallemex.network.ApiError;
import com.jallemex.util.ErrorDialogHelper;

/**
 * Finds one order, by its number, among the user's orders and shows its receipt.
 */
class OrderDetailsCallback extends ApiCallback<OrderListResponse> {
    final ConfirmOrderActivity activity;
    final String orderId;

    OrderDetailsCallback(ConfirmOrderActivity activity, Context context, String orderId) {
        super(context);
        this.activity = activity;
        this.orderId = orderId;
    }

    @Override
    public void onSuccess(OrderListResponse response) {
        activity.loadingDialog.dismiss();
        if (response == null) {
            return;
        }
        if ("true".equalsIgnoreCase(response.getSuccess()) && response.getOrders() != null) {
            for (OrderListResponse.Order order : response.getOrders()) {
                // The id is compared as text, so an orderId of "42" matches an order id of 42. If
                // no order matches, nothing is shown.
                if (String.valueOf(order.getOrderId()).equals(orderId)) {
                    activity.showReceiptDialog(order);
                    return;
                }
            }
        } else {
            // Taken when success is not "true" in any case, or when the order list is null; the
            // server message and status code are shown.
            new ErrorDialogHelper().showErrorDialog(activity, response.getMessage(), response.getStatusCode());
        }
    }

    @Override
    public void onError(ApiError error) {
        activity.loadingDialog.dismiss();
        new ErrorDialogHelper().showGenericError(activity);
    }
}
