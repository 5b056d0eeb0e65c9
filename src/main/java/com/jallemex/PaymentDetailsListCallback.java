/*
 * Shows the saved cards returned by the card list request. The progress dialog is dismissed first.
 * The list view is shown and the empty view hidden only when success is "true" and the card list
 * is present and non-empty. Every other response, including null, shows the empty view instead.
 */
package com.jallemex;

import android.content.Context;
import android.view.View;

import com.jallemex.model.CardResponse;
import com.jallemex.network.ApiCallback;
import com.jallemex.network.ApiError;
import com.jallemex.util.ErrorDialogHelper;

class PaymentDetailsListCallback extends ApiCallback<CardResponse> {

    final PaymentDetailsActivity activity;

    PaymentDetailsListCallback(PaymentDetailsActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(CardResponse response) {
        try {
            this.activity.progress.dismiss();
            if (response == null) {
                this.activity.binding.cardList.setVisibility(View.GONE);
                this.activity.binding.emptyView.setVisibility(View.VISIBLE);
                return;
            }
            if (!response.getSuccess().equalsIgnoreCase("true") || response.getCards() == null) {
                this.activity.binding.cardList.setVisibility(View.GONE);
                this.activity.binding.emptyView.setVisibility(View.VISIBLE);
                return;
            }
            if (response.getCards().size() != 0) {
                this.activity.binding.cardList.setVisibility(View.VISIBLE);
                this.activity.binding.emptyView.setVisibility(View.GONE);
                // CardListAdapter is an inner class of the activity, so it is created through
                // this.activity.new and can reach the activity's members.
                PaymentDetailsActivity.CardListAdapter adapter = this.activity.new CardListAdapter(response.getCards());
                this.activity.binding.cardList.setAdapter(adapter);
                // The height is adjusted after setAdapter, so it runs with the new adapter in
                // place.
                this.activity.adjustListHeight(this.activity.binding.cardList);
                return;
            }
            this.activity.binding.cardList.setVisibility(View.GONE);
            this.activity.binding.emptyView.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(ApiError apiError) {
        // A failed request leaves the views as they are and shows the generic error.
        this.activity.progress.dismiss();
        new ErrorDialogHelper().showGenericError(this.activity.context);
    }
}
