/*
 * Handles the server reply to removing a saved card from the payment screen's list. On success it
 * drops the card at the remembered position from the list it was given. When nothing remains, it
 * hides the saved-card list and triggers the add-new-card text's click. It then reloads the cards
 * if the network is up. The progress indicator is dismissed first on both the error and the reply
 * path.
 */
package com.jallemex;

import android.content.Context;
import android.view.View;

import com.jallemex.model.BaseResponse;
import com.jallemex.network.ApiCallback;
import com.jallemex.network.ApiError;
import com.jallemex.util.AppUtils;
import com.jallemex.util.ErrorDialogHelper;

import java.util.List;

class SavedCardRemoveCallback extends ApiCallback<BaseResponse> {
    final OrderPaymentActivity.SavedCardsAdapter adapter;

    /**
     * List passed in by the adapter; the entry at position is removed from it on success.
     */
    final List cards;

    final int position;

    SavedCardRemoveCallback(OrderPaymentActivity.SavedCardsAdapter adapter, Context context, List cards, int position) {
        super(context);
        this.adapter = adapter;
        this.cards = cards;
        this.position = position;
    }

    @Override
    public void onError(ApiError error) {
        this.adapter.activity.progressHelper.dismiss();
        (new ErrorDialogHelper()).showGenericError(this.adapter.activity.context);
    }

    @Override
    public void onSuccess(BaseResponse response) {
        try {

            this.adapter.activity.progressHelper.dismiss();
            if(response == null) {
                return;
            }
            else {
                if (response.getSuccess().equalsIgnoreCase("true")) {
                    // position must still point at the removed card; an out-of-range index throws
                    // IndexOutOfBoundsException, which the catch below only logs.
                    this.cards.remove(this.position);
                    if (this.cards.size() == 0) {
                        this.adapter.activity.rememberCardList.setVisibility(View.GONE);
                        // Runs the add-new-card text's own click handler once the last saved card
                        // is gone, so the screen takes that path without a user tap.
                        adapter.activity.addNewCardText.performClick();
                    }
                    if (AppUtils.isNetworkAvailable(this.adapter.activity)) {
                        this.adapter.activity.loadSavedCards();
                    } else {
                        AppUtils.showAlert(this.adapter.activity, this.adapter.activity.getResources().getString(R.string.no_internet));
                    }
                } else {
                    (new ErrorDialogHelper()).showErrorDialog(this.adapter.activity.context, response.getMessage(), response.getStatusCode());
                }
            }
        }catch (Exception e){
            e.printStackTrace();

        }
    }
}
