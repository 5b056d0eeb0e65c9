/*
 * Handles the server's reply to a payment-screen request and then places the order, using a saved
 * card or a new card depending on the flag given at construction. A reply is accepted only when
 * its success flag reads "true" in any letter case and its status code equals "200". A rejected
 * reply shows a dialog that cannot be cancelled; its OK button sets ConfirmOrderActivity.isRefresh
 * and goes back, so the user has to leave the payment screen. The progress dialog is dismissed in
 * finally and on network errors.
 */
package com.jallemex;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.jallemex.model.BaseResponse;
import com.jallemex.network.ApiCallback;
import com.jallemex.network.ApiError;
import com.jallemex.util.ErrorDialogHelper;

class OrderPaymentCallback extends ApiCallback<BaseResponse> {
    final OrderPaymentActivity activity;
    final boolean showSuccessScreen;

    OrderPaymentCallback(OrderPaymentActivity activity, Context ctx, boolean showSuccessScreen) {
        super(ctx);
        this.activity = activity;
        this.showSuccessScreen = showSuccessScreen;
    }

    @Override
    public void onSuccess(BaseResponse response) {
        try {
            if (response != null) {
                if (response.getSuccess() == null || !response.getSuccess().equalsIgnoreCase("true") || !response.getStatusCode().equals("200")) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity.context);
                    builder.setMessage(response.getMessage());
                    DialogInterface.OnClickListener onClickListener = (dialog, which) -> {
                        // The static flag is set before going back, so it already holds true when
                        // the confirm-order screen is shown again.
                        ConfirmOrderActivity.isRefresh = true;
                        activity.onBackPressed();
                    };
                    builder.setPositiveButton("OK", onClickListener);
                    builder.setCancelable(false);
                    builder.show();
                    // The return still runs the finally block, so the progress dialog closes while
                    // the message dialog stays up.
                    return;
                }
                // showSuccessScreen set to true takes the saved-card path; false takes the
                // new-card path.
                if (showSuccessScreen) {
                    activity.placeOrderWithSavedCard();
                } else {
                    activity.placeOrderWithNewCard();
                }
            } else {
                activity.progressHelper.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            activity.progressHelper.dismiss();
        }
    }

    @Override
    public void onError(ApiError error) {
        activity.progressHelper.dismiss();
        new ErrorDialogHelper().showGenericError(activity);
    }
}
