/*
 * Handles the profile reply that fills the change-mobile screen. It first dismisses the loading
 * dialog, then shows an error dialog for an unsuccessful or profile-less reply. Otherwise it puts
 * the first profile's mobile into the edit field and records it as the activity's current number.
 */
package com.jallemex;

import android.content.Context;

import com.jallemex.model.ProfileResponse;
import com.jallemex.network.ApiCallback;
import com.jallemex.network.ApiError;
import com.jallemex.util.ErrorDialogHelper;

class ChangeMobileNoCallback extends ApiCallback<ProfileResponse> {
    final ChangeMobileNoActivity activity;

    ChangeMobileNoCallback(ChangeMobileNoActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(ProfileResponse response) {
        try {
            activity.loadingDialog.dismiss();
            // A null reply returns silently, after the loading dialog has already been dismissed.
            if (response == null) {
                return;
            }
            // A reply fails unless its success text equals "true" ignoring case and it holds at
            // least one profile. The dialog then shows the server's message and status code.
            if (response.getSuccess() == null
                    || !response.getSuccess().equalsIgnoreCase("true")
                    || response.getProfiles() == null
                    || response.getProfiles().size() <= 0) {
                ErrorDialogHelper dialogHelper = new ErrorDialogHelper();
                dialogHelper.showErrorDialog(activity, response.getMessage(), response.getStatusCode());
            } else {
                if (response.getProfiles().get(0).getMobile() != null) {
                    String mobile = response.getProfiles().get(0).getMobile();
                    // Add the country code prefix when the number has none
                    if (mobile.trim().startsWith("+")) {
                        activity.binding.edtMobile.setText(mobile);
                    } else {
                        // For example, a stored "123" becomes "+61 123", while "+44 123" is kept
                        // as it is.
                        activity.binding.edtMobile.setText("+61 " + mobile);
                    }
                    // Reads back the trimmed field text, so currentMobile matches what is shown,
                    // prefix included.
                    activity.currentMobile = activity.binding.edtMobile.getText().toString().trim();
                    try {
                        // Puts the cursor at the end of the text. Its own try keeps a failure here
                        // from being reported as a failure of the whole reply.
                        activity.binding.edtMobile.setSelection(activity.binding.edtMobile.getText().length());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // With no stored mobile, the field gets only the prefix and currentMobile is
                    // left as it was.
                    activity.binding.edtMobile.setText("+61 ");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(ApiError error) {
        // Any transport or API error dismisses the loader and shows the generic error dialog.
        activity.loadingDialog.dismiss();
        ErrorDialogHelper dialogHelper = new ErrorDialogHelper();
        dialogHelper.showGenericError(activity);
    }
}
