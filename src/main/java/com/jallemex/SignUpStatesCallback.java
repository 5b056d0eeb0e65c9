/*
 * Fills the sign-up screen's state spinner from the server's list of states. When the reply
 * succeeds and has at least one state, it builds a new list on the activity and sets it as the
 * spinner's adapter. That list starts with a "Select State*" placeholder with id -1, followed by a
 * copy of each server state. Other replies show a message or an error dialog, and a null reply or
 * a network error shows a generic error.
 */
package com.jallemex;

import android.content.Context;

import com.jallemex.adapter.SpinnerAdapter;
import com.jallemex.model.StateResponse;
import com.jallemex.network.ApiCallback;
import com.jallemex.network.ApiError;
import com.jallemex.util.ErrorDialogHelper;

import java.util.ArrayList;

class SignUpStatesCallback extends ApiCallback<StateResponse> {

    final SignUpActivity activity;

    SignUpStatesCallback(SignUpActivity activity, Context ctx) {

        super(ctx);
        this.activity = activity;
    }
    @Override
    public void onSuccess(StateResponse response) {

        // The loading dialog is closed before the reply is parsed, so it is gone whatever the
        // reply holds.
        activity.loadingDialog.dismiss();


        try {

            if (response != null) {

                // A reply that reports success but holds zero states is treated as a failure and
                // falls through to the message checks below.
                if (response.getSuccess() != null &&
                        response.getSuccess().equalsIgnoreCase("true") &&
                        response.getStatusCode().equals("200") &&
                        response.getStates().size() > 0) {

                    activity.states = new ArrayList<>();
                    // The placeholder takes index 0, so spinner position i holds server state i-1.
                    // For example, three server states give a four-item list.
                    final StateResponse.StateItem choose = new StateResponse.StateItem(-1, "Select State*");
                    activity.states.add(choose);
                    for (int i = 0; i < response.getStates().size(); i++) {

                        StateResponse.StateItem stateItem = new StateResponse.StateItem(response.getStates().get(i).getStateId(), response.getStates().get(i).getStateName());
                        activity.states.add(stateItem);

                    }

                    SpinnerAdapter spinnerAdapter = new SpinnerAdapter(activity, activity.states);
                    activity.binding.spinnerState.setAdapter(spinnerAdapter);

                }  else  if (response.getMessage() == null || response.getMessage().equals("")) {
                    new ErrorDialogHelper().showMessage(activity, response.getMessage());

                }  else {
                    new ErrorDialogHelper().showErrorDialog(activity, response.getMessage(), response.getStatusCode());
                }

            } else {
                new ErrorDialogHelper().showGenericError(activity);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(ApiError error) {
        // These two getters are called, but their results are not kept or shown.
        error.getMessage();
        error.getCode();
        activity.loadingDialog.dismiss();
        new ErrorDialogHelper().showGenericError(activity);
    }
}
