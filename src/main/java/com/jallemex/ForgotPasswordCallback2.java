/*
 * Handles the reply to the second step, the new-password request, after ForgotPasswordCallback has
 * opened the password-change section. The progress dialog closes first on every path. A null reply
 * then shows nothing, and a network failure shows the generic error.
 */
package com.jallemex;

import android.content.Context;

import com.jallemex.model.BaseResponse;
import com.jallemex.network.ApiCallback;
import com.jallemex.network.ApiError;
import com.jallemex.util.ErrorDialogHelper;

/**
 * Reply to the new-password request: on success the message's OK leaves for login.
 */
class ForgotPasswordCallback2 extends ApiCallback<BaseResponse> {
    final ForgotPasswordActivity activity;

    ForgotPasswordCallback2(ForgotPasswordActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(BaseResponse response) {
        activity.progressDialog.dismiss();
        if (response == null) {
            return;
        }
        // A null flag falls to the error branch; only "true", ignoring case, succeeds.
        if (response.getSuccess() != null && response.getSuccess().equalsIgnoreCase("true")) {
            activity.showAlert(activity, response.getMessage(), true);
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
