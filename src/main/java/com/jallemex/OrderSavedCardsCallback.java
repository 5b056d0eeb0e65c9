/*
 * Switches the payment screen between a saved-card list and the new-card form, based on the
 * saved-cards reply. When cards are returned, it sets showingSavedCards, binds a SavedCardsAdapter
 * to rememberCardList and fits the list to its content. A null, unsuccessful or empty reply shows
 * cardLayout and hides the saved-card views.
 */
package com.jallemex;

import android.content.Context;
import android.view.View;

import com.jallemex.model.CardResponse;
import com.jallemex.network.ApiCallback;
import com.jallemex.network.ApiError;
import com.jallemex.util.ErrorDialogHelper;

import java.util.ArrayList;

class OrderSavedCardsCallback extends ApiCallback<CardResponse> {
    final OrderPaymentActivity activity;

    OrderSavedCardsCallback(OrderPaymentActivity activity, Context ctx) {
        super(ctx);
        this.activity = activity;
    }

    @Override
    public void onSuccess(CardResponse response) {
        try {
            this.activity.progressHelper.dismiss();
            // With no body there is nothing to list, so only the card entry form is shown.
            // showingSavedCards is left as it was.
            if (response == null) {
                this.activity.cardLayout.setVisibility(View.VISIBLE);
                this.activity.rememberCardScroll.setVisibility(View.GONE);
                this.activity.addNewCardText.setVisibility(View.GONE);
            } else if (response.getSuccess().equalsIgnoreCase("true")) {
                // savedCards is reset to an empty list before the size check, so an empty reply
                // leaves no cards from an earlier call.
                this.activity.savedCards = new ArrayList<>();
                if (response.getCards().size() != 0) {
                    // The flag records which view is showing, for use by other
                    // OrderPaymentActivity code.
                    this.activity.showingSavedCards = true;
                    this.activity.cardLayout.setVisibility(View.GONE);
                    this.activity.rememberCardScroll.setVisibility(View.VISIBLE);
                    this.activity.addNewCardText.setVisibility(View.VISIBLE);
                    this.activity.savedCards = response.getCards();
                    // SavedCardsAdapter is an inner class, so it is created through the activity
                    // instance with a qualified new.
                    OrderPaymentActivity.SavedCardsAdapter savedCardsAdapter = this.activity.new SavedCardsAdapter(this.activity.savedCards);
                    this.activity.rememberCardList.setAdapter(savedCardsAdapter);
                    this.activity.fitListViewToContent(this.activity.rememberCardList);
                    // Returning here skips the empty-list branch below, which would hide the list
                    // again.
                    return;
                }
                // An empty card list switches back to the entry form and clears the flag.
                this.activity.showingSavedCards = false;
                this.activity.cardLayout.setVisibility(View.VISIBLE);
                this.activity.rememberCardScroll.setVisibility(View.GONE);
                this.activity.addNewCardText.setVisibility(View.GONE);
            } else {
                this.activity.cardLayout.setVisibility(View.VISIBLE);
                this.activity.rememberCardScroll.setVisibility(View.GONE);
                this.activity.addNewCardText.setVisibility(View.GONE);
            }
        } catch (Exception ex) {
            // Exceptions are only printed. No error dialog is shown, unlike onError, and the views
            // keep whatever visibility was set before the failure.
            ex.printStackTrace();
        }
    }

    @Override
    public void onError(ApiError apiError) {
        this.activity.progressHelper.dismiss();
        new ErrorDialogHelper().showGenericError(this.activity);
    }
}
