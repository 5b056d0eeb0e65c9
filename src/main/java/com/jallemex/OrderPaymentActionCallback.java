/*
 * Handles the reply to the order payment call for OrderPaymentActivity. Every outcome first
 * dismisses the progress dialog. A successful reply opens the receipt dialog for its first order,
 * and an unsuccessful one shows the server's message and status code.
 */
package com.jallemex;

import android.content.Context;

import com.jallemex.model.OrderListResponse;
import com.jallemex.network.ApiCallback;
import com.jallemex.network.ApiError;
import com.jallemex.util.ErrorDialogHelper;

class OrderPaymentActionCallback extends ApiCallback<OrderListResponse> {
    final OrderPaymentActivity activity;

    OrderPaymentActionCallback(OrderPaymentActivity activity, Context ctx) {
        super(ctx);
        this.activity = activity;
    }

    @Override
    public void onSuccess(OrderListResponse response) {
        try {
            this.activity.progressHelper.dismiss();
            // A null body only hides the progress dialog; no dialog of any kind is shown.
            if (response == null) {
                return;
            }
            // getSuccess is a string compared ignoring case, so "TRUE" also counts as success. A
            // null value throws and ends in the generic error below.
            if (response.getSuccess().equalsIgnoreCase("true")) {
                // Assumes at least one order; an empty list throws and the catch below shows the
                // generic error.
                this.activity.showReceiptDialog(response.getOrders().get(0));
            } else {
                new ErrorDialogHelper().showErrorDialog(this.activity, response.getMessage(), response.getStatusCode());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            new ErrorDialogHelper().showGenericError(this.activity);
        }
    }

    @Override
    public void onError(ApiError apiError) {
        this.activity.progressHelper.dismiss();
        new ErrorDialogHelper().showGenericError(this.activity);
    }
}
