/*
 * Carries the card-edit reply back into PaymentDetailsActivity. It shares the activity's progress
 * dialog, edit dialog and card list.
 */
package com.jallemex;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.jallemex.model.BaseResponse;
import com.jallemex.network.ApiCallback;
import com.jallemex.network.ApiError;
import com.jallemex.util.ErrorDialogHelper;

/**
 * Handles the reply to a card edit: reports the result, then on success fades the edit dialog out
 * and reloads the cards.
 */
class EditCardCallback extends ApiCallback<BaseResponse> {
    final PaymentDetailsActivity activity;

    EditCardCallback(PaymentDetailsActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(BaseResponse response) {
        try {
            // The progress dialog is dismissed first on both the success and error paths.
            activity.progress.dismiss();
            if (response == null) {
                return;
            }
            ErrorDialogHelper dialogHelper = new ErrorDialogHelper();
            // Both branches show the server's message through the same dialog helper, as a success
            // notice on this path.
            if (response.getSuccess().equalsIgnoreCase("true")) {
                dialogHelper.showErrorDialog(
                        activity.context, response.getMessage(), response.getStatusCode());

                // Fade out the overlay, then close the dialog and reload the cards
                LinearLayout overlay =
                        activity.dialog.findViewById(R.id.linearTransparent);
                overlay.setVisibility(View.INVISIBLE);
                // The edit dialog closes only when the 120 ms fade ends, through
                // DismissOnAnimationEndListener.
                overlay.animate().alpha(0.0F).setDuration(120L)
                        .setListener(new DismissOnAnimationEndListener(this));
                // The cards are refetched at once, without waiting for the fade to finish.
                activity.fetchCards();
            } else {
                dialogHelper.showErrorDialog(
                        activity.context, response.getMessage(), response.getStatusCode());
            }
        } catch (Exception e) {
            // Any exception while handling the reply, including one from the success check, is
            // printed and swallowed.
            e.printStackTrace();
        }
    }

    @Override
    public void onError(ApiError error) {
        activity.progress.dismiss();
        ErrorDialogHelper dialogHelper = new ErrorDialogHelper();
        dialogHelper.showGenericError(activity.context);
    }
}
