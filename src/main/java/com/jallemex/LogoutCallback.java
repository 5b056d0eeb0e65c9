/*
 * Handles the logout response for SettingsActivity. The loading dialog is dismissed first on every
 * success path. A "true" success flag then clears the stored user id, secret key and auth token,
 * resets sales_admin to 0, ends any Facebook session and restarts at LoginActivity. Any other flag
 * shows the server's message, and an exception or a network error shows the generic error.
 */
package com.jallemex;

import android.content.Context;
import android.content.Intent;

import com.jallemex.model.BaseResponse;
import com.jallemex.network.ApiCallback;
import com.jallemex.network.ApiError;
import com.jallemex.util.AppUtils;
import com.jallemex.util.ErrorDialogHelper;
import com.facebook.AccessToken;

class LogoutCallback extends ApiCallback<BaseResponse> {
    final SettingsActivity activity;

    LogoutCallback(SettingsActivity settingsActivity, Context context) {
        super(context);
        this.activity = settingsActivity;
    }

    @Override
    public void onSuccess(BaseResponse response) {
        try {
            this.activity.loadingDialog.dismiss();
            if (response == null) {
                return;
            }
            // A null success flag throws here and falls into the catch, which shows the generic
            // error.
            if (response.getSuccess().equalsIgnoreCase("true")) {
                // The credentials are overwritten with empty strings and an int of 0, not removed
                // from the preferences.
                AppUtils.putStringPref(this.activity.context, "user_id", "");
                AppUtils.putStringPref(this.activity.context, "secret_key", "");
                AppUtils.putStringPref(this.activity.context, "auth_token", "");
                AppUtils.putIntPref(this.activity.context, "sales_admin", 0);
                if (AccessToken.getCurrentAccessToken() != null) {
                    com.facebook.login.LoginManager.getInstance().logOut();
                }
                // NEW_TASK together with CLEAR_TASK removes the existing back stack, so back cannot
                // return to screens opened before logout.
                Intent intent = new Intent(this.activity.context, LoginActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                this.activity.startActivity(intent);
                return;
            }
            new ErrorDialogHelper().showErrorDialog(this.activity.context, response.getMessage(), response.getStatusCode());
        } catch (Exception e) {
            e.printStackTrace();
            new ErrorDialogHelper().showGenericError(this.activity.context);
        }
    }

    @Override
    public void onError(ApiError error) {
        this.activity.loadingDialog.dismiss();
        new ErrorDialogHelper().showGenericError(this.activity.context);
    }
}
