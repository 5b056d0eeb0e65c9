/*
 * Handles the reply to an OTP request. When there is a reply, the server's message and status code
 * are shown in a dialog, whichever branch is taken. The loading dialog is closed in the finally
 * block, so it closes on every path, including exceptions.
 */
package com.jallemex;

import android.content.Context;

import com.jallemex.model.BaseResponse;
import com.jallemex.network.ApiCallback;
import com.jallemex.network.ApiError;
import com.jallemex.util.ErrorDialogHelper;

class OtpRequestCallback extends ApiCallback<BaseResponse> {
    final OTPActivity activity;

    OtpRequestCallback(OTPActivity otpActivity, Context context) {
        super(context);
        this.activity = otpActivity;
    }

    @Override
    public void onSuccess(BaseResponse baseResponse) {
        try {
            if (baseResponse != null) {
                // Success needs a non-null flag equal to "true" ignoring case, plus a status code
                // of exactly "200". A null status code throws here, which is only printed.
                if (baseResponse.getSuccess() != null && baseResponse.getSuccess().equalsIgnoreCase("true") && baseResponse.getStatusCode().equals("200")) {
                    new ErrorDialogHelper().showErrorDialog(this.activity, baseResponse.getMessage(), baseResponse.getStatusCode());
                } else {
                    new ErrorDialogHelper().showErrorDialog(this.activity, baseResponse.getMessage(), baseResponse.getStatusCode());
                }
            } else {
                this.activity.loadingDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            this.activity.loadingDialog.dismiss();
        }
    }

    @Override
    public void onError(ApiError error) {
        // A transport failure closes the loading dialog and shows the generic error.
        this.activity.loadingDialog.dismiss();
        new ErrorDialogHelper().showGenericError(activity);
    }
}
