/*
 * Turns the OTP verification reply into UI: a confirmed reply opens a blocking alert with the
 * server's message, any other reply goes to ErrorDialogHelper, and network failures show the
 * generic error; the loading dialog is closed on every path.
 */
package com.jallemex;

import android.app.Dialog;
import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.jallemex.model.BaseResponse;
import com.jallemex.network.ApiCallback;
import com.jallemex.network.ApiError;
import com.jallemex.util.ErrorDialogHelper;

/**
 * Handles the reply to the OTP verification on ChangeMobileOTPActivity; on success the number is
 * changed and OK closes both change-mobile screens.
 */
class VerifyOtpCallback extends ApiCallback<BaseResponse> {

    final ChangeMobileOTPActivity activity;

    VerifyOtpCallback(ChangeMobileOTPActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(BaseResponse userRegistrationResponse) {

        try {

            if (userRegistrationResponse != null) {

                // Confirmed means a non-null success flag equal to "true", ignoring case, plus a
                // status code of exactly "200".
                if (userRegistrationResponse.getSuccess() != null && userRegistrationResponse.getSuccess().equalsIgnoreCase("true") && userRegistrationResponse.getStatusCode().equals("200")) {
                    Dialog dialog;
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity.context);
                    builder.setMessage(userRegistrationResponse.getMessage());

                    // FinishOnOkListener sets ChangeMobileNoActivity.finishRequested before
                    // finishing this activity.
                    builder.setPositiveButton("OK", new FinishOnOkListener(this));

                    // Not cancelable and not closed by outside touches, so Back or a tap elsewhere
                    // cannot skip the finish step.
                    builder.setCancelable(false);
                    dialog = builder.create();
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();

                } else {

                    new ErrorDialogHelper().showErrorDialog(activity, userRegistrationResponse.getMessage(), userRegistrationResponse.getStatusCode());

                }

            } else {
                activity.loadingDialog.dismiss();
            }
        } catch (Exception x) {
            x.printStackTrace();
        } finally {
            // The finally block closes the loading dialog even when building the alert throws.
            activity.loadingDialog.dismiss();
        }

    }

    @Override
    public void onError(ApiError error) {
        activity.loadingDialog.dismiss();
        new ErrorDialogHelper().showGenericError(activity);
    }

}
