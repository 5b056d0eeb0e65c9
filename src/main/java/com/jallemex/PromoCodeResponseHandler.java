/*
 * Fills the promo-code list from the server reply. The list only shows when the status code is
 * "200", the success flag is "true" and at least one code comes back. Otherwise the empty view is
 * shown, with an error dialog for a non-200 status or the generic error for a missing reply or
 * flag. The progress dialog is closed in the finally block on every path.
 */
package com.jallemex;

import android.content.Context;

import com.jallemex.adapter.PromoCodeAdapter;
import com.jallemex.model.PromoResponse;
import com.jallemex.network.ApiCallback;
import com.jallemex.network.ApiError;
import com.jallemex.util.ErrorDialogHelper;

class PromoCodeResponseHandler extends ApiCallback<PromoResponse> {
    final PromoCodeListActivity promoCodeActivity;

    PromoCodeResponseHandler(PromoCodeListActivity promoCodeListActivity, Context context) {
        super(context);
        this.promoCodeActivity = promoCodeListActivity;
    }

    @Override
    public void onSuccess(PromoResponse promoResponse) {
        try {
            if (promoResponse != null && promoResponse.getSuccess() != null) {

                // The status code is checked before the success flag, and a null status code
                // throws here. That exception is only printed, so the empty view keeps its current
                // state.
                if (promoResponse.getStatusCode().equals("200")) {
                    if (promoResponse.getSuccess().equalsIgnoreCase("true") && promoResponse.getPromoCodes() != null && promoResponse.getPromoCodes().size() > 0) {
                        // A new adapter is created for each reply and stored on the activity,
                        // which replaces any earlier list.
                        promoCodeActivity.promoAdapter = new PromoCodeAdapter(promoCodeActivity, promoResponse.getPromoCodes());
                        promoCodeActivity.binding.recyclerPromocode.setAdapter(promoCodeActivity.promoAdapter);
                        promoCodeActivity.setEmptyVisible(false);
                    } else {
                        promoCodeActivity.setEmptyVisible(true);
                    }
                } else {
                    new ErrorDialogHelper().showErrorDialog(promoCodeActivity, promoResponse.getMessage(), promoResponse.getStatusCode());
                    promoCodeActivity.setEmptyVisible(true);
                }
            } else {
                new ErrorDialogHelper().showGenericError(promoCodeActivity);
                promoCodeActivity.setEmptyVisible(true);
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            promoCodeActivity.progress.dismiss();
        }
    }

    @Override
    public void onError(ApiError error) {
        // A transport failure closes the progress dialog, shows the generic error and shows the
        // empty view.
        promoCodeActivity.progress.dismiss();
        new ErrorDialogHelper().showGenericError(promoCodeActivity);
        promoCodeActivity.setEmptyVisible(true);
    }
}
