/*
 * Handles the payment response for OrderPaymentActivity. It dismisses progressHelper first, then a
 * "true" success flag passes the first returned order to showReceiptDialog. Any other flag shows
 * the server's message and status code. A null response only dismisses the dialog, and network
 * failures show the generic error.
 */
package com.jallemex;

import android.content.Context;

import com.jallemex.model.OrderListResponse;
import com.jallemex.network.ApiCallback;
import com.jallemex.network.ApiError;
import com.jallemex.util.ErrorDialogHelper;

class PaymentCallback extends ApiCallback<OrderListResponse> {
    final OrderPaymentActivity activity;

    PaymentCallback(OrderPaymentActivity orderPaymentActivity, Context context) {
        super(context);
        this.activity = orderPaymentActivity;
    }

    @Override
    public void onSuccess(OrderListResponse response) {
        try {
            this.activity.progressHelper.dismiss();
            if (response == null) {
                return;
            }
            // Success is a string flag compared ignoring case; a missing flag or an empty order
            // list throws, and the catch below shows the generic error.
            if (response.getSuccess().equalsIgnoreCase("true")) {
                // Only the first order is shown, even when the list holds several.
                this.activity.showReceiptDialog(response.getOrders().get(0));
            } else {
                new ErrorDialogHelper().showErrorDialog(this.activity, response.getMessage(), response.getStatusCode());
            }
        } catch (Exception e) {
            e.printStackTrace();
            new ErrorDialogHelper().showGenericError(this.activity);
        }
    }

    @Override
    public void onError(ApiError error) {
        this.activity.progressHelper.dismiss();
        new ErrorDialogHelper().showGenericError(this.activity);
    }
}
