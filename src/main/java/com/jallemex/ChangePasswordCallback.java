/*
 * Handles the server reply to a password change on ChangePasswordActivity: it closes the progress
 * dialog, then shows a confirmation alert on success or an error dialog otherwise.
 */
package com.jallemex;

import android.content.Context;

import com.jallemex.model.BaseResponse;
import com.jallemex.network.ApiCallback;
import com.jallemex.network.ApiError;
import com.jallemex.util.ErrorDialogHelper;

class ChangePasswordCallback extends ApiCallback<BaseResponse> {
    final ChangePasswordActivity activity;

    ChangePasswordCallback(ChangePasswordActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(BaseResponse baseResponse) {
        try {
            // Dismissed before the null check, so the dialog never stays up, even for an empty
            // reply.
            activity.progressDialog.dismiss();
            if (baseResponse == null)
                return;

            // Null-safe test: a missing success flag falls to the error dialog instead of
            // throwing.
            if (baseResponse.getSuccess() != null && baseResponse.getSuccess().equalsIgnoreCase("true")) {

                activity.showAlert(activity, activity.getResources().getString(R.string.toast_preview_change_password));

            } else {
                new ErrorDialogHelper().showErrorDialog(activity, baseResponse.getMessage(), baseResponse.getStatusCode());
            }
        } catch (Exception x) {
            x.printStackTrace();
        }

    }

    @Override
    public void onError(ApiError error) {
        activity.progressDialog.dismiss();
        new ErrorDialogHelper().showGenericError(activity);

    }
}
