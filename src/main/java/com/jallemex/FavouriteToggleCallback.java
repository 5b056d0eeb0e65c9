/*
 * Handles the reply to removing a product from favourites on DiscoverItemDetailsActivity: on
 * success the favourite flag becomes 0 and the save icon returns to its outline image with a tint
 * from a literal hex string; otherwise an error dialog appears.
 */
package com.jallemex;

import android.content.Context;
import android.graphics.Color;

import com.jallemex.model.BaseResponse;
import com.jallemex.network.ApiCallback;
import com.jallemex.network.ApiError;
import com.jallemex.util.ErrorDialogHelper;

class FavouriteToggleCallback extends ApiCallback<BaseResponse> {
    final DiscoverItemDetailsActivity activity;

    FavouriteToggleCallback(DiscoverItemDetailsActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(BaseResponse baseResponse) {

        try {
            // Closed before the null check, so a null reply leaves no loader on screen.
            activity.loader.dismiss();

            if (baseResponse == null)
                return;

            if (baseResponse.getSuccess().equalsIgnoreCase("true")) {
                activity.product.setIsFavourite(0);
                activity.binding.imgSaved.setImageResource(R.drawable.ic_save_discover);
                activity.binding.imgSaved.setColorFilter(Color.parseColor("#ffffff"));


            } else {
                new ErrorDialogHelper().showErrorDialog(activity, baseResponse.getMessage(), baseResponse.getStatusCode());
            }
        } catch (Exception x) {
            x.printStackTrace();
        }

    }

    @Override
    public void onError(ApiError error) {
        activity.loader.dismiss();
        // Unlike FavouriteStatusCallback, network errors never switch to the offline layout here.
        new ErrorDialogHelper().showGenericError(activity);
    }
}
