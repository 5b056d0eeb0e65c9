/*
 * Handles the server reply to the temporary-password request for ForgotPasswordActivity. The
 * progress dialog closes first on every path. A null reply then shows nothing, and a network
 * failure shows the generic error.
 */
package com.jallemex;

import android.content.Context;
import android.view.View;

import com.jallemex.model.BaseResponse;
import com.jallemex.network.ApiCallback;
import com.jallemex.network.ApiError;
import com.jallemex.util.ErrorDialogHelper;

/**
 * Reply to the temporary-password request: on success the message is shown and the
 * password-change part of the screen opens.
 */
class ForgotPasswordCallback extends ApiCallback<BaseResponse> {
    final ForgotPasswordActivity activity;

    ForgotPasswordCallback(ForgotPasswordActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(BaseResponse response) {
        activity.progressDialog.dismiss();
        if (response == null) {
            return;
        }
        // A null flag goes to the error branch instead of throwing; only "true", in any case,
        // succeeds.
        if (response.getSuccess() != null && response.getSuccess().equalsIgnoreCase("true")) {
            activity.binding.linearPasswordChange.setVisibility(View.VISIBLE);
            // Passes false, where the new-password reply passes true.
            activity.showAlert(activity, response.getMessage(), false);
        } else {
            new ErrorDialogHelper().showErrorDialog(activity, response.getMessage(), response.getStatusCode());
        }
    }

    @Override
    public void onError(ApiError error) {
        activity.progressDialog.dismiss();
        new ErrorDialogHelper().showGenericError(activity);
    }
}
