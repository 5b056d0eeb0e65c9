/*
 * Handles the reply to a card deletion from PaymentDetailsActivity's card list: it closes the
 * progress dialog, then reloads the cards on success or shows the server's error.
 */
package com.jallemex;

import android.content.Context;

import com.jallemex.model.BaseResponse;
import com.jallemex.network.ApiCallback;
import com.jallemex.network.ApiError;
import com.jallemex.util.ErrorDialogHelper;

class DeleteCardCallback extends ApiCallback<BaseResponse> {
    final PaymentDetailsActivity.CardListAdapter adapter;

    DeleteCardCallback(PaymentDetailsActivity.CardListAdapter adapter, Context context) {
        super(context);
        this.adapter = adapter;
    }

    @Override
    public void onSuccess(BaseResponse baseResponse) {
        try {
            adapter.activity.progress.dismiss();

            if (baseResponse == null) {
                return;
            }

            if (baseResponse.getSuccess().equalsIgnoreCase("true")) {

                // Success triggers fetchCards on the activity rather than removing the row
                // locally.
                adapter.activity.fetchCards();

            } else {

                new ErrorDialogHelper().showErrorDialog(adapter.activity.context, baseResponse.getMessage(), baseResponse.getStatusCode());

            }
        } catch (Exception x) {
            x.printStackTrace();
        }

    }

    @Override
    public void onError(ApiError error) {
        // Network failures also close the progress dialog before the generic error appears, so it
        // does not stay open.
        adapter.activity.progress.dismiss();
        new ErrorDialogHelper().showGenericError(adapter.activity.context);
    }
}
