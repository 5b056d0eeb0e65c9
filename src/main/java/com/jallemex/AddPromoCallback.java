package com.jallemex;

import android.content.Context;

import com.jallemex.model.BaseResponse;
import com.jallemex.network.ApiCallback;
import com.jallemex.network.ApiError;
import com.jallemex.util.ErrorDialogHelper;

/**
 * Handles the reply to a promo code. On success, confirming the OK dialog marks the promo list for
 * reload and goes back.
 */
class AddPromoCallback extends ApiCallback<BaseResponse> {

    final AddPromoOrReferralCodeActivity activity;

    AddPromoCallback(AddPromoOrReferralCodeActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(BaseResponse baseResponse) {
        try {
            if (baseResponse == null) {
                this.activity.loadingDialog.hideLoading();
            } else if (baseResponse.getSuccess() == null || !baseResponse.getSuccess().equalsIgnoreCase("true") || !baseResponse.getStatusCode().equals("200")) {
                new ErrorDialogHelper().showResponse(this.activity, baseResponse.getMessage(), baseResponse.getStatusCode());
            } else {
                new ErrorDialogHelper().showResponse(this.activity, baseResponse.getMessage(), baseResponse.getStatusCode());
                androidx.appcompat.app.n.a_2 builder = new androidx.appcompat.app.n.a_2(this.activity.context);
                builder.a(baseResponse.getMessage());
                builder.b("OK", (dialog, which) -> {
                    // A static flag, read by PromoCodeListActivity to know it must refresh.
                    PromoCodeListActivity.needsReload = true;
                    this.activity.onBackPressed();
                });
                builder.a(false);
                builder.c();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs on every path, including the null response and any exception.
            this.activity.loadingDialog.hideLoading();
        }
    }

    @Override
    public void onError(ApiError error) {
        this.activity.loadingDialog.hideLoading();
        new ErrorDialogHelper().showGenericError(this.activity);
    }
}
