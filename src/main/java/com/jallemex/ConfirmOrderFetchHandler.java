/*
 * Handles the order-list reply after an order is placed, and passes the first returned order to
 * the activity's receipt dialog. A reply whose success flag is not "true" shows the server's
 * message and status code. An exception, such as an empty order list, is only printed, with the
 * loading dialog already closed.
 */
package com.jallemex;

import android.content.Context;

import com.jallemex.model.OrderListResponse;
import com.jallemex.network.ApiCallback;
import com.jallemex.network.ApiError;
import com.jallemex.util.ErrorDialogHelper;

class ConfirmOrderFetchHandler extends ApiCallback<OrderListResponse> {
    final ConfirmOrderActivity activity;

    ConfirmOrderFetchHandler(ConfirmOrderActivity confirmOrderActivity, Context context) {
        super(context);
        this.activity = confirmOrderActivity;
    }

    @Override
    public void onSuccess(OrderListResponse success) {
        try {
            this.activity.loadingDialog.dismiss();
            if (success == null) {
                return;
            }
            // Only getOrders().get(0) is shown. Any further orders in the reply are ignored.
            if (success.getSuccess().equalsIgnoreCase("true")) {
                this.activity.showReceiptDialog(success.getOrders().get(0));
            } else {
                new ErrorDialogHelper().showErrorDialog(activity, success.getMessage(), success.getStatusCode());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(ApiError error) {
        // On a transport failure the generic error is shown, unlike exceptions in onSuccess, which
        // show nothing.
        this.activity.loadingDialog.dismiss();
        new ErrorDialogHelper().showGenericError(activity);
    }
}
