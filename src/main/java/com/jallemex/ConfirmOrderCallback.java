/*
 * Handles the server's reply to a request made for the reward at a given list position on the
 * confirm-order screen. A reply is accepted only when its success flag reads "true" in any letter
 * case and its status code equals "200". An accepted reply calls the activity's selectReward with
 * the stored position; a rejected one shows an error dialog with the server's message and code.
 * The loading dialog is dismissed in finally and in onError, and onError also shows a generic
 * error.
 */
package com.jallemex;

import android.content.Context;

import com.jallemex.model.BaseResponse;
import com.jallemex.network.ApiCallback;
import com.jallemex.network.ApiError;
import com.jallemex.util.ErrorDialogHelper;

class ConfirmOrderCallback extends ApiCallback<BaseResponse> {
    final ConfirmOrderActivity activity;
    final int position;

    ConfirmOrderCallback(ConfirmOrderActivity activity, Context ctx, int position) {

        super(ctx);
        this.activity = activity;
        this.position = position;
    }
    @Override
    public void onSuccess(BaseResponse response) {

        try {

            if (response != null) {
                // getStatusCode is read only when the success flag is "true", and an exception
                // from any check lands in the catch, which shows the generic error.
                if (response.getSuccess() == null || !response.getSuccess().equalsIgnoreCase("true") || !response.getStatusCode().equals("200")) {
                    new ErrorDialogHelper().showErrorDialog(activity, response.getMessage(), response.getStatusCode());

                } else {
                    activity.selectReward(position);
                }

            } else {
                activity.loadingDialog.dismiss();
            }

        } catch (Exception e) {
            e.printStackTrace();
            new ErrorDialogHelper().showGenericError(activity);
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
