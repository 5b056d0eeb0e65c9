/*
 * Handles the Contact Us send request. The progress dialog is dismissed before the response is
 * read. A "true" success shows the sent confirmation alert, and any other result shows the server
 * message with its status code.
 */
package com.jallemex;

import android.content.Context;

import com.jallemex.model.BaseResponse;
import com.jallemex.network.ApiCallback;
import com.jallemex.network.ApiError;
import com.jallemex.util.ErrorDialogHelper;

class ContactUsCallback extends ApiCallback<BaseResponse> {

    final ContactUsActivity activity;

    ContactUsCallback(ContactUsActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(BaseResponse response) {
        try {
            this.activity.progressDialog.dismiss();
            if (response == null) {
                return;
            }
            if (response.getSuccess().equalsIgnoreCase("true")) {
                this.activity.showAlert(this.activity, this.activity.getResources().getString(R.string.toast_preview_successfully_sent_contact_us));
            } else {
                new ErrorDialogHelper().showErrorDialog(this.activity, response.getMessage(), response.getStatusCode());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(ApiError error) {
        // A failed request also dismisses the progress dialog, then shows the generic error
        // instead of a server message.
        this.activity.progressDialog.dismiss();
        new ErrorDialogHelper().showGenericError(this.activity);
    }
}
