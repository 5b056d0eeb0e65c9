/*
 * Handles the pickup-times reply on DiscoverItemDetailsActivity. A successful reply hides the
 * no-internet panels and stores the times in the static pickupList, which ProductDetailsCallback
 * checks before reloading servings; a failure reply or an unknown-host error shows the offline
 * layout instead.
 */
package com.jallemex;

import android.content.Context;
import android.view.View;

import com.jallemex.model.PickupTimeResponse;
import com.jallemex.network.ApiCallback;
import com.jallemex.network.ApiError;
import com.jallemex.util.ErrorDialogHelper;

import java.util.ArrayList;

class PickupTimesCallback extends ApiCallback<PickupTimeResponse> {
    final DiscoverItemDetailsActivity activity;

    PickupTimesCallback(DiscoverItemDetailsActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(PickupTimeResponse pickupTimeResponse) {

        // A null reply returns before any view changes.
        if (pickupTimeResponse == null)
            return;

        try {

            if (pickupTimeResponse.getSuccess().equalsIgnoreCase("true")) {

                activity.noInternetLayout.setVisibility(View.GONE);
                activity.topPanel.setVisibility(View.GONE);
                // Raw cast: a list of another type throws ClassCastException, which the catch only
                // logs, leaving pickupList unchanged.
                DiscoverItemDetailsActivity.pickupList = (ArrayList) pickupTimeResponse.getPickupTimes();


            } else {

                activity.noInternetLayout.setVisibility(View.VISIBLE);
                activity.topPanel.setVisibility(View.VISIBLE);
                activity.binding.contentLayout.setVisibility(View.GONE);

                new ErrorDialogHelper().showErrorDialog(activity, pickupTimeResponse.getMessage(), pickupTimeResponse.getStatusCode());
            }
        } catch (Exception x) {
            x.printStackTrace();
        }


    }

    @Override
    public void onError(ApiError error) {
        // Only the unknown-host message changes the screen; any other error leaves it as it was.
        if (error.getMessage().equalsIgnoreCase("UNKNOWNHOSTEXCEPTION")) {

            activity.noInternetLayout.setVisibility(View.VISIBLE);
            activity.topPanel.setVisibility(View.VISIBLE);
            activity.binding.contentLayout.setVisibility(View.GONE);

        }
    }
}
