/*
 * Handles the reply to a card update from PaymentDetailsActivity's card list: it closes the
 * progress dialog, then reloads cards with fetchCards on success or shows the server's error
 * dialog.
 */
package com.jallemex;

import android.content.Context;

import com.jallemex.model.BaseResponse;
import com.jallemex.network.ApiCallback;
import com.jallemex.network.ApiError;
import com.jallemex.util.ErrorDialogHelper;

class UpdateCardCallback extends ApiCallback<BaseResponse> {
    final PaymentDetailsActivity.CardListAdapter adapter;

    UpdateCardCallback(PaymentDetailsActivity.CardListAdapter adapter, Context context) {
        super(context);
        this.adapter = adapter;
    }

    @Override
    public void onSuccess(BaseResponse baseResponse) {
        try {
            adapter.activity.progress.dismiss();

            // The progress dialog is already gone, so a null reply just ends quietly.
            if (baseResponse == null)
                return;

            if (baseResponse.getSuccess().equalsIgnoreCase("true")) {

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
        adapter.activity.progress.dismiss();
        // Errors use the adapter's activity context for the generic dialog.
        new ErrorDialogHelper().showGenericError(adapter.activity.context);
    }
}
