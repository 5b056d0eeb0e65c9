/*
 * Handles the response to a profile update sent from UserDetailsActivity; both outcomes first
 * dismiss the activity's loading helper. If the success field equals "true", ignoring case, it
 * saves the trimmed form values to preferences and sets MyDetailsActivity.needsRefresh. It then
 * shows the server message in a dialog whose OK button finishes the activity. A failed call shows
 * a generic error.
 */
package com.jallemex;

import android.app.Dialog;
import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.jallemex.model.BaseResponse;
import com.jallemex.network.ApiCallback;
import com.jallemex.network.ApiError;
import com.jallemex.util.AppUtils;
import com.jallemex.util.ErrorDialogHelper;

class ProfileUpdateCallback extends ApiCallback<BaseResponse> {
    final UserDetailsActivity activity;

    ProfileUpdateCallback(UserDetailsActivity userDetailsActivity, Context context) {
        super(context);
        this.activity = userDetailsActivity;
    }

    @Override
    public void onSuccess(BaseResponse baseResponse) {
        try {
            this.activity.loadingHelper.dismiss();
            // A null body only dismisses the loading helper; no dialog appears.
            if (baseResponse != null) {
                if ("true".equalsIgnoreCase(baseResponse.getSuccess())) {
                    // The names and email are read from the form fields when the response arrives,
                    // not from the response body.
                    AppUtils.putStringPref(this.activity, "full_name", this.activity.binding.edtFirstName.getText().toString().trim());
                    AppUtils.putStringPref(this.activity, "last_name", this.activity.binding.edtLastName.getText().toString().trim());
                    AppUtils.putStringPref(this.activity, "email_address", this.activity.binding.edtEmail.getText().toString().trim());
                    MyDetailsActivity.needsRefresh = true;
                    AlertDialog.Builder builder = new AlertDialog.Builder(this.activity.context);
                    builder.setMessage(baseResponse.getMessage());
                    builder.setPositiveButton("OK", new FinishOnDialogClickListener(this));
                    // Back presses and outside taps cannot close this dialog, so OK is the only
                    // way out, and it finishes the activity.
                    builder.setCancelable(false);
                    Dialog dialog = builder.create();
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();
                    return;
                }
                // A refused response is shown as an error, using its message and status code.
                new ErrorDialogHelper().showErrorDialog(this.activity, baseResponse.getMessage(), baseResponse.getStatusCode());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(ApiError apiError) {
        this.activity.loadingHelper.dismiss();
        new ErrorDialogHelper().showGenericError(this.activity);
    }
}
