package com.jallemex;

import android.content.Context;

import com.google.gson.Gson;
import com.jallemex.model.PromoResponse;
import com.jallemex.network.ApiCallback;
import com.jallemex.network.ApiError;
import com.jallemex.util.ErrorDialogHelper;

import java.util.ArrayList;

/**
 * Takes the promo codes the user can use for this order and opens the promo dialog with them,
 * after a first row that stands for no promo code.
 */
class PromoCodesCallback extends ApiCallback<PromoResponse> {
    final ConfirmOrderActivity activity;

    PromoCodesCallback(ConfirmOrderActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(PromoResponse response) {
        activity.loadingDialog.dismiss();
        if (response == null) {
            return;
        }
        if ("true".equalsIgnoreCase(response.getSuccess()) || "200".equals(response.getStatusCode())) {
            activity.promoCodes = response.getPromoCodes() != null ? response.getPromoCodes() : new ArrayList<PromoResponse.PromoCode>();
            // Row 0 stands for "no promo code": applyPromocode(0) takes the discount off again.
            activity.promoCodes.add(0, new Gson().fromJson("{\"Code\":\"No promo code\"}", PromoResponse.PromoCode.class));
            activity.showPromoDialog();
        } else {
            new ErrorDialogHelper().showErrorDialog(activity, response.getMessage(), response.getStatusCode());
        }
    }

    @Override
    public void onError(ApiError error) {
        activity.loadingDialog.dismiss();
        new ErrorDialogHelper().showGenericError(activity);
    }
}
