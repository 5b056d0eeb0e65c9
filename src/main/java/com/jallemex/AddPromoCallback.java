/*
 * Handles the response to submitting a promo or referral code. A result counts as success only
 * when the success field is "true" and the status code is "200", and anything else shows the
 * server message. On success, an OK-only dialog marks the promo list for refresh and leaves the
 * screen. The finally block dismisses the loading dialog on every path, including a thrown
 * exception.
 */
package com.jallemex;

import android.content.Context;

import com.jallemex.model.BaseResponse;
import com.jallemex.network.ApiCallback;
import com.jallemex.network.ApiError;
import com.jallemex.util.ErrorDialogHelper;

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
                this.activity.loadingDialog.dismiss();
            } else if (baseResponse.getSuccess() == null || !baseResponse.getSuccess().equalsIgnoreCase("true") || !baseResponse.getStatusCode().equals("200")) {
                new ErrorDialogHelper().showErrorDialog(this.activity, baseResponse.getMessage(), baseResponse.getStatusCode());
            } else {
                new ErrorDialogHelper().showErrorDialog(this.activity, baseResponse.getMessage(), baseResponse.getStatusCode());
                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this.activity.context);
                builder.setMessage(baseResponse.getMessage());
                builder.setPositiveButton("OK", (dialog, which) -> {
                    // A static flag, read by PromoCodeListActivity (and checkout) to know it must refresh.
                    PromoCodeListActivity.isRefresh = true;
                    this.activity.onBackPressed();
                });
                // The dialog is not cancelable, so its OK button is the only way to close it and
                // trigger the refresh and back navigation.
                builder.setCancelable(false);
                builder.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            new ErrorDialogHelper().showGenericError(this.activity);
        } finally {
            this.activity.loadingDialog.dismiss();
        }
    }

    @Override
    public void onError(ApiError error) {
        this.activity.loadingDialog.dismiss();
        new ErrorDialogHelper().showGenericError(this.activity);
    }
}
