/*
 * Handles the server's order-summary reply for the confirm-order screen by copying the first
 * item's contact details, price, fee and totals into the activity's views and fields. It writes
 * grandTotal, defaultTotal, subtotal and productId on the activity, and the static selectedAddress
 * and itemPriceLabel, for the rest of the order flow to read. A reply whose success flag is not
 * "true" shows the server's message and status code. A transport failure, or any exception while
 * the reply is read, shows the generic error.
 */
package com.jallemex;

import android.content.Context;

import com.jallemex.model.OrderSummaryResponse;
import com.jallemex.network.ApiCallback;
import com.jallemex.network.ApiError;
import com.jallemex.util.ErrorDialogHelper;

class ConfirmOrderDetailsHandler extends ApiCallback<OrderSummaryResponse> {
    final ConfirmOrderActivity activity;

    ConfirmOrderDetailsHandler(ConfirmOrderActivity confirmOrderActivity, Context context) {
        super(context);
        this.activity = confirmOrderActivity;
    }

    @Override
    public void onSuccess(OrderSummaryResponse orderSummaryResponse) {
        try {
            // The loading dialog is dismissed before anything else, so it closes even when the
            // reply is null or reading it throws.
            this.activity.loadingDialog.dismiss();
            if (orderSummaryResponse == null) {
                return;
            }
            // Only items.get(0) is used. An empty list throws, and the catch below shows the
            // generic error.
            if (orderSummaryResponse.getSuccess().equalsIgnoreCase("true")) {

                // The static selectedAddress is filled with the mobile number, not a street
                // address, and PhoneUpdateResponseHandler later overwrites it with the same kind
                // of value.
                ConfirmOrderActivity.selectedAddress = orderSummaryResponse.getItems().get(0).getMobile();
                activity.binding.txtFullName.setText(orderSummaryResponse.getItems().get(0).getName());
                activity.binding.txtUserEmail.setText("Email: \n"+ orderSummaryResponse.getItems().get(0).getEmail());
                activity.binding.txtPhone.setText("Phone: \n"+ orderSummaryResponse.getItems().get(0).getMobile());
                activity.binding.txtNoOfServing.setText(orderSummaryResponse.getItems().get(0).getQuantity());
                // itemPriceLabel holds the item price with a "$" prefix, e.g. "12.5" becomes
                // "$12.5". It is static, so it is shared across instances.
                ConfirmOrderActivity.itemPriceLabel = "$"+orderSummaryResponse.getItems().get(0).getItemPrice();
                activity.binding.txtItemPrice.setText(ConfirmOrderActivity.itemPriceLabel);
                // subtotal is parsed from the item price string. A non-numeric value throws here,
                // and the catch below shows the generic error.
                activity.subtotal = Double.parseDouble(orderSummaryResponse.getItems().get(0).getItemPrice());
                activity.binding.txtTransactionFee.setText("$"+orderSummaryResponse.getItems().get(0).getTransactionFee());
                // grandTotal and defaultTotal both start from the same server total.
                // Double.valueOf throws on a non-numeric string, which lands in the catch below.
                activity.grandTotal = Double.valueOf(orderSummaryResponse.getItems().get(0).getGrandTotal());
                activity.defaultTotal = Double.valueOf(orderSummaryResponse.getItems().get(0).getGrandTotal());
                // businessId is stored as productId through String.valueOf, so a null becomes the
                // text "null".
                activity.productId = String.valueOf(orderSummaryResponse.getItems().get(0).getBusinessId());
                activity.binding.txtGrandTotal.setText("$"+orderSummaryResponse.getItems().get(0).getGrandTotal());
                // The pay button repeats the raw server string, so a grand total of "20.00" reads
                // "PAY $20.00".
                activity.binding.btnContinue.setText("PAY $"+ orderSummaryResponse.getItems().get(0).getGrandTotal());

            } else {
                // This also covers replies with a success flag other than "true". A null flag
                // throws in the check above and shows the generic error instead.
                new ErrorDialogHelper().showErrorDialog(activity, orderSummaryResponse.getMessage(), orderSummaryResponse.getStatusCode());
            }
        } catch (Exception e) {
            e.printStackTrace();
            new ErrorDialogHelper().showGenericError(activity);
        }
    }

    @Override
    public void onError(ApiError error) {
        // A failed request only closes the loading dialog and shows the generic error. No field on
        // the activity is changed.
        this.activity.loadingDialog.dismiss();
        new ErrorDialogHelper().showGenericError(activity);
    }
}
