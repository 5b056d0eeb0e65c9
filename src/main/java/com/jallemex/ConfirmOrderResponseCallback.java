/*
 * Handles the server's reply to a confirm-order request. A reply is accepted only when its success
 * flag reads "true" in any letter case and its status code equals "200". An accepted reply calls
 * the activity's placeOrder to go on with the order; a rejected one shows an error dialog with the
 * server's message and code. The loading dialog is dismissed in finally and in onError, which also
 * shows a generic error.
 */
package com.jallemex;

import android.content.Context;

import com.jallemex.model.BaseResponse;
import com.jallemex.network.ApiCallback;
import com.jallemex.network.ApiError;
import com.jallemex.util.ErrorDialogHelper;

class ConfirmOrderResponseCallback extends ApiCallback<BaseResponse> {
    final ConfirmOrderActivity activity;

    ConfirmOrderResponseCallback(ConfirmOrderActivity activity, Context ctx) {

        super(ctx);
        this.activity = activity;
    }
    @Override
    public void onSuccess(BaseResponse response) {

        try {

            if (response != null) {
                if (response.getSuccess() == null || !response.getSuccess().equalsIgnoreCase("true") || !response.getStatusCode().equals("200")) {
                    new ErrorDialogHelper().showErrorDialog(activity, response.getMessage(), response.getStatusCode());

                } else {
                    activity.placeOrder();
                }

            } else {
                activity.loadingDialog.dismiss();
            }

        } catch (Exception e) {
            // Unlike the reward callback, an exception here is only logged, so the user sees no
            // dialog.
            e.printStackTrace();
        } finally {
            activity.loadingDialog.dismiss();
        }
    }

    @Override
    public void onError(ApiError error) {
        activity.loadingDialog.dismiss();
        new ErrorDialogHelper().showGenericError(activity);
    }
}
