/*
 * Handles the reply to the registration sent with the OTP. The loading dialog is hidden first on
 * every path. A null reply shows nothing.
 */
package com.jallemex;

import android.content.Context;
import android.content.Intent;

import com.jallemex.model.BaseResponse;
import com.jallemex.network.ApiCallback;
import com.jallemex.network.ApiError;
import com.jallemex.util.AppUtils;
import com.jallemex.util.ErrorDialogHelper;

/**
 * Reply to the registration sent with the OTP: on success the new user is sent to login as a fresh
 * task, otherwise the server message is shown.
 */
class OtpVerifyCallback extends ApiCallback<BaseResponse> {
    final OTPActivity activity;

    OtpVerifyCallback(OTPActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(BaseResponse response) {
        activity.loadingDialog.dismiss();
        if (response == null) {
            return;
        }
        // A null success value or anything other than "true" in any case goes to the error branch.
        if (response.getSuccess() != null && response.getSuccess().equalsIgnoreCase("true")) {
            AppUtils.showToast(activity, response.getMessage());
            Intent intent = new Intent(activity, LoginActivity.class);
            // The whole task is cleared, so pressing back from login does not return to the OTP or
            // registration screens.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
        } else {
            new ErrorDialogHelper().showErrorDialog(activity, response.getMessage(), response.getStatusCode());
        }
    }

    @Override
    public void onError(ApiError error) {
        activity.loadingDialog.dismiss();
        new ErrorDialogHelper().showGenericError(activity);
    }
}
