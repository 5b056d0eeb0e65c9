package com.jallemex;

import android.content.Context;
import android.view.View;

import com.jallemex.model.ReferralResponse;
import com.jallemex.network.ApiCallback;
import com.jallemex.network.ApiError;
import com.jallemex.util.ErrorDialogHelper;

/**
 * Fills the refer-a-friend screen from the first referral entry: the help dialog's title and
 * description, the user's code and the text to share. The share button shows only when there is a
 * code to share.
 */
class ReferFriendCallback extends ApiCallback<ReferralResponse> {
    final ReferFriendActivity activity;

    ReferFriendCallback(ReferFriendActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(ReferralResponse response) {
        activity.loadingDialog.dismiss();
        if (response == null) {
            new ErrorDialogHelper().showGenericError(activity);
            return;
        }
        if ("true".equalsIgnoreCase(response.getSuccess()) && response.getItems() != null && response.getItems().size() > 0) {
            ReferralResponse.ReferralItem item = response.getItems().get(0);
            activity.title = item.getTitle();
            activity.description = item.getDescription();
            activity.counter = item.getReferAmount();
            activity.binding.txtReferCode.setText(item.getReferCode());
            activity.binding.txtReferDesc.setText(item.getReferText());
            if (item.getReferCode() != null && !item.getReferCode().isEmpty()) {
                activity.binding.btnShareCode.setVisibility(View.VISIBLE);
            }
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
