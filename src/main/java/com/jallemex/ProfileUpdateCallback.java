package com.jallemex;

import android.app.Dialog;
import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.jallemex.model.BaseResponse;
import com.jallemex.network.ApiCallback;
import com.jallemex.network.ApiError;
import com.jallemex.util.AppUtils;
import com.jallemex.util.ErrorDialogHelper;

/**
 * Handles the profile update reply: on success it stores the edited names and email and shows a
 * dialog that finishes the screen.
 */
class ProfileUpdateCallback extends ApiCallback<BaseResponse> {
    final UserDetailsActivity activity;

    ProfileUpdateCallback(UserDetailsActivity userDetailsActivity, Context context) {
        super(context);
        this.activity = userDetailsActivity;
    }

    @Override
    public void onResponse(BaseResponse baseResponse) {
        try {
            // The loading indicator is dismissed first so it is gone on every outcome, including
            // the error dialog.
            this.activity.loadingHelper.dismiss();
            // A null response closes the loader and shows nothing else.
            if (baseResponse != null) {
                if (baseResponse.getSuccess() != null) {
                    // The stored values are taken from the input fields, trimmed, rather than from
                    // the response.
                    AppUtils.putString(this.activity, "full_name", this.activity.binding.firstName.getText().toString().trim());
                    AppUtils.putString(this.activity, "last_name", this.activity.binding.lastName.getText().toString().trim());
                    AppUtils.putString(this.activity, "email_address", this.activity.binding.email.getText().toString().trim());
                    // Flags the details screen to reload once it is shown again.
                    MyDetailsActivity.needsRefresh = true;
                    AlertDialog.Builder builder = new AlertDialog.Builder(this.activity.context);
                    builder.a(baseResponse.getMessage());
                    builder.b("OK", new FinishOnDialogClickListener(this));
                    // The dialog cannot be cancelled by back or by touching outside, so the only
                    // way out is the OK button, which finishes the activity.
                    builder.a(false);
                    Dialog dialog = builder.a();
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();
                    return;
                }
                // A response without a success value is shown as an error, using its message and
                // status code.
                new ErrorDialogHelper().showError(this.activity, baseResponse.getMessage(), baseResponse.getStatusCode());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(ApiError apiError) {
        // On a network failure the loader is dismissed and a generic network error dialog is
        // shown.
        this.activity.loadingHelper.dismiss();
        new ErrorDialogHelper().showNetworkError(this.activity);
    }
}
