/*
 * Shows the server's message from an OTP resend reply through ErrorDialogHelper, and falls back to
 * the generic error on network failure.
 */
package com.jallemex;

import android.content.Context;

import com.jallemex.model.BaseResponse;
import com.jallemex.network.ApiCallback;
import com.jallemex.network.ApiError;
import com.jallemex.util.ErrorDialogHelper;

/**
 * Handles the reply to an OTP resend made from ChangeMobileOTPActivity and always closes its
 * loading dialog.
 */
class ResendOtpCallback extends ApiCallback<BaseResponse> {

    final ChangeMobileOTPActivity activity;

    ResendOtpCallback(ChangeMobileOTPActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(BaseResponse userRegistrationResponse) {

        try {

            if (userRegistrationResponse != null) {

                // Success needs a non-null flag equal to "true" and status "200"; both branches
                // show the same message-and-code dialog, so the user sees the server text either
                // way.
                if (userRegistrationResponse.getSuccess() != null && userRegistrationResponse.getSuccess().equalsIgnoreCase("true") && userRegistrationResponse.getStatusCode().equals("200")) {

                    new ErrorDialogHelper().showErrorDialog(activity, userRegistrationResponse.getMessage(), userRegistrationResponse.getStatusCode());

                } else {

                    new ErrorDialogHelper().showErrorDialog(activity, userRegistrationResponse.getMessage(), userRegistrationResponse.getStatusCode());

                }

            } else {
                activity.loadingDialog.dismiss();
            }
        } catch (Exception x) {
            x.printStackTrace();
        } finally {
            // Runs after every path, including a null reply and a thrown exception, so the dialog
            // is closed in each case.
            activity.loadingDialog.dismiss();
        }

    }

    @Override
    public void onError(ApiError error) {
        // Network failures close the dialog before the generic error.
        activity.loadingDialog.dismiss();
        new ErrorDialogHelper().showGenericError(activity);
    }

}
