/*
 * Handles the add-card request from the payment details screen. The progress dialog is dismissed
 * before the response is read. On a "true" success it shows the server message, fades out the
 * add-card dialog and reloads the card list. Any other result only shows the message with its
 * status code.
 */
package com.jallemex;

import android.content.Context;
import android.widget.LinearLayout;

import com.jallemex.model.BaseResponse;
import com.jallemex.network.ApiCallback;
import com.jallemex.network.ApiError;
import com.jallemex.util.ErrorDialogHelper;

class AddCardCallback extends ApiCallback<BaseResponse> {
    final PaymentDetailsActivity activity;

    AddCardCallback(PaymentDetailsActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(BaseResponse baseResponse) {
        try {
            this.activity.progress.dismiss();
            if (baseResponse == null) {
                return;
            }
            if (baseResponse.getSuccess().equalsIgnoreCase("true")) {
                new ErrorDialogHelper().showErrorDialog(this.activity.context, baseResponse.getMessage(), baseResponse.getStatusCode());
                // The transparent layer is hidden and then faded over 120 ms, and
                // PaymentDetailsDismissListener dismisses addCardDialog when that fade ends.
                LinearLayout linearTransparent = this.activity.addCardDialog.findViewById(R.id.linearTransparent);
                linearTransparent.setVisibility(LinearLayout.INVISIBLE);
                linearTransparent.animate()
                        .alpha(0.0f)
                        .setDuration(120)
                        .setListener(new PaymentDetailsDismissListener(this));
                // fetchCards runs at once without waiting for the fade, so the list refresh starts
                // while the dialog is still closing.
                this.activity.fetchCards();
                return;
            }
            new ErrorDialogHelper().showErrorDialog(this.activity.context, baseResponse.getMessage(), baseResponse.getStatusCode());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(ApiError apiError) {
        this.activity.progress.dismiss();
        new ErrorDialogHelper().showGenericError(this.activity.context);
    }
}
