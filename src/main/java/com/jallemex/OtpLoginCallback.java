/*
 * Turns the OTP login reply into a stored session. The first returned user's id, secret key, auth
 * token, names and email are written to preferences under the keys the payment screens read.
 * MainActivity then opens. The loading dialog is hidden before any outcome, including a null
 * reply, which shows nothing.
 */
package com.jallemex;

import android.content.Context;
import android.content.Intent;

import com.jallemex.model.User;
import com.jallemex.model.UserResponse;
import com.jallemex.network.ApiCallback;
import com.jallemex.network.ApiError;
import com.jallemex.util.AppUtils;
import com.jallemex.util.ErrorDialogHelper;

/**
 * Reply to a login with the OTP: the first user's session is stored and the main screen opens;
 * without a user the server message is shown.
 */
class OtpLoginCallback extends ApiCallback<UserResponse> {
    final OTPActivity activity;

    OtpLoginCallback(OTPActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(UserResponse response) {
        activity.loadingDialog.dismiss();
        if (response == null) {
            return;
        }
        // A null or empty user list goes to the error branch. When several users are returned,
        // only the first is used.
        if (response.getUsers() != null && response.getUsers().size() > 0) {
            User user = response.getUsers().get(0);
            // The numeric id is stored as text so it reads back as a string through getPreference.
            AppUtils.putStringPref(activity, "user_id", String.valueOf(user.getUserId()));
            AppUtils.putStringPref(activity, "secret_key", user.getSecretKey());
            AppUtils.putStringPref(activity, "auth_token", user.getAuthToken());
            AppUtils.putStringPref(activity, "full_name", user.getFullName());
            AppUtils.putStringPref(activity, "last_name", user.getLastName());
            AppUtils.putStringPref(activity, "email_address", user.getEmail());
            Intent intent = new Intent(activity, MainActivity.class);
            // If MainActivity is already in the back stack, the activities above it are closed.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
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
