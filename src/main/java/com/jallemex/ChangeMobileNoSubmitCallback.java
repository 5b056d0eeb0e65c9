/*
 * Handles the reply to a mobile-number change request. It dismisses the loading dialog, shows the
 * server's message when the reply is not successful, and on success opens the OTP screen for the
 * entered number.
 */
package com.jallemex;

import android.content.Context;
import android.content.Intent;

import com.jallemex.model.BaseResponse;
import com.jallemex.network.ApiCallback;
import com.jallemex.network.ApiError;
import com.jallemex.util.ErrorDialogHelper;

class ChangeMobileNoSubmitCallback extends ApiCallback<BaseResponse> {
    final ChangeMobileNoActivity activity;

    ChangeMobileNoSubmitCallback(ChangeMobileNoActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(BaseResponse response) {
        try {
            activity.loadingDialog.dismiss();
            if (response == null) {
                return;
            }
            // Success requires the text "true", compared ignoring case; a null success value is
            // treated as failure.
            if (response.getSuccess() == null || !response.getSuccess().equalsIgnoreCase("true")) {
                ErrorDialogHelper dialogHelper = new ErrorDialogHelper();
                dialogHelper.showErrorDialog(activity, response.getMessage(), response.getStatusCode());
            } else {
                Intent intent = new Intent(activity, ChangeMobileOTPActivity.class);
                // The number is read from the edit field when the reply arrives, trimmed, and
                // passed under the key "mobile", which the OTP screen must read by the same key.
                intent.putExtra("mobile", activity.binding.edtMobile.getText().toString().trim());
                activity.startActivity(intent);
            }
        } catch (Exception e) {
            // Exceptions thrown while handling the reply are printed and swallowed, so the screen
            // stays as it is.
            e.printStackTrace();
        }
    }

    @Override
    public void onError(ApiError error) {
        activity.loadingDialog.dismiss();
        ErrorDialogHelper dialogHelper = new ErrorDialogHelper();
        dialogHelper.showGenericError(activity);
    }
}
