/*
 * Handles the reply to marking a product as favourite on DiscoverItemDetailsActivity. On success
 * it shows the content, sets the product's favourite flag to 1 and switches the save icon to the
 * filled image with a tint parsed from a hex string; a failure reply or an unknown-host error
 * swaps the content for the no-internet layout.
 */
package com.jallemex;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.jallemex.model.BaseResponse;
import com.jallemex.network.ApiCallback;
import com.jallemex.network.ApiError;
import com.jallemex.util.ErrorDialogHelper;

class FavouriteStatusCallback extends ApiCallback<BaseResponse> {
    final DiscoverItemDetailsActivity activity;

    FavouriteStatusCallback(DiscoverItemDetailsActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(BaseResponse baseResponse) {

        try {
            // The loader is closed first, so it goes away for null, failed or throwing replies
            // alike.
            activity.loader.dismiss();

            if (baseResponse == null)
                return;

            if (baseResponse.getSuccess().equalsIgnoreCase("true")) {

                activity.noInternetLayout.setVisibility(View.GONE);
                activity.topPanel.setVisibility(View.GONE);
                activity.binding.contentLayout.setVisibility(View.VISIBLE);
                activity.product.setIsFavourite(1);
                activity.binding.imgSaved.setImageResource(R.drawable.ic_save_fill);
                activity.binding.imgSaved.setColorFilter(Color.parseColor("#ff8800"));


            } else {

                // A failure reply shows both the no-internet panels and an error dialog with the
                // server's message and status code.
                activity.noInternetLayout.setVisibility(View.VISIBLE);
                activity.topPanel.setVisibility(View.VISIBLE);
                activity.binding.contentLayout.setVisibility(View.GONE);

                new ErrorDialogHelper().showErrorDialog(activity, baseResponse.getMessage(), baseResponse.getStatusCode());

            }
        } catch (Exception x) {
            x.printStackTrace();
        }


    }

    @Override
    public void onError(ApiError error) {
        activity.loader.dismiss();
        // Only an error message equal to UNKNOWNHOSTEXCEPTION, in any case, shows the offline
        // layout; every other error gets the generic dialog.
        if (error.getMessage().equalsIgnoreCase("UNKNOWNHOSTEXCEPTION")) {

            activity.noInternetLayout.setVisibility(View.VISIBLE);
            activity.topPanel.setVisibility(View.VISIBLE);
            activity.binding.contentLayout.setVisibility(View.GONE);

        } else {
            new ErrorDialogHelper().showGenericError(activity);
        }
    }
}
