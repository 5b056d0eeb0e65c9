/*
 * Receives the state list requested for the details screen and writes it into that activity. On a
 * valid reply it rebuilds activity.stateList with a placeholder first, binds the list to the state
 * spinner and then asks the activity to fetch the user's details. Any other reply, or a failed
 * call, ends in an error dialog. The loading dialog is dismissed first in both onSuccess and
 * onError.
 */
package com.jallemex;

import android.content.Context;

import com.jallemex.adapter.SpinnerAdapter;
import com.jallemex.model.StateResponse;
import com.jallemex.network.ApiCallback;
import com.jallemex.network.ApiError;
import com.jallemex.util.ErrorDialogHelper;

import java.util.ArrayList;

class MyDetailsStatesCallback extends ApiCallback<StateResponse> {

    final MyDetailsActivity activity;

    MyDetailsStatesCallback(MyDetailsActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(StateResponse stateResponse) {

        activity.loadingDialog.dismiss();

        try {

            if (stateResponse == null) {

                new ErrorDialogHelper().showGenericError(activity.context);

                return;
            }

            // Accepts 'true' in any letter case, but the status code only as exactly '200'; a
            // successful reply with zero states is treated as an error.
            if (stateResponse.getSuccess() != null &&
                    stateResponse.getSuccess().equalsIgnoreCase("true")
                    && stateResponse.getStatusCode().equals("200")
                    && stateResponse.getStates().size() > 0) {

                // success

                activity.stateList = new ArrayList<>();

                // adding dummy state
                StateResponse.StateItem newState = new StateResponse.StateItem(-1, "Select State*");
                activity.stateList.add(newState);

                // Server state i lands at list position i + 1, because the placeholder with id -1
                // holds position 0.
                for (int i = 0; i < stateResponse.getStates().size(); i++) {
                    newState = new StateResponse.StateItem(stateResponse.getStates().get(i).getStateId(),
                            stateResponse.getStates().get(i).getStateName());
                    activity.stateList.add(newState);
                }

                SpinnerAdapter adapter = new SpinnerAdapter(activity.context, activity.stateList);
                activity.binding.spinnerState.setAdapter(adapter);
                // Called only after the adapter is set, so the spinner already holds the states
                // when the details are loaded.
                activity.fetchUserDetails();

            } else {

                // A missing or empty message gets the message-only dialog; otherwise the message
                // is shown with its status code.
                if (stateResponse.getMessage() == null || stateResponse.getMessage().equals("")) {

                    new ErrorDialogHelper().showMessage(activity.context, stateResponse.getMessage());

                } else {

                    new ErrorDialogHelper().showErrorDialog(activity.context,
                            stateResponse.getMessage(), stateResponse.getStatusCode());
                }

            }

        } catch (Exception e) {

            // An exception while reading the reply is only printed, and no further dialog is
            // shown.
            e.printStackTrace();
        }

    }

    @Override
    public void onError(ApiError error) {

        activity.loadingDialog.dismiss();

        new ErrorDialogHelper().showGenericError(activity.context);
    }

}
