/*
 * Fills the user details state spinner from the states request, then lets the activity populate
 * its fields. The loading helper is dismissed before the response is read. A null response, a
 * failed status or an empty state list ends in a message or error dialog, and an exception shows
 * the generic error.
 */
package com.jallemex;

import android.content.Context;

import com.jallemex.adapter.SpinnerAdapter;
import com.jallemex.model.StateResponse;
import com.jallemex.network.ApiCallback;
import com.jallemex.network.ApiError;
import com.jallemex.util.ErrorDialogHelper;

import java.util.ArrayList;

class UserDetailsStatesCallback extends ApiCallback<StateResponse> {

    final UserDetailsActivity activity;

    UserDetailsStatesCallback(UserDetailsActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(StateResponse stateResponse) {
        this.activity.loadingHelper.dismiss();
        try {
            if (stateResponse == null) {
                new ErrorDialogHelper().showGenericError(this.activity.context);
            } else if (stateResponse.getSuccess() == null || !stateResponse.getSuccess().equalsIgnoreCase("true") || !stateResponse.getStatusCode().equals("200") || stateResponse.getStates().size() <= 0) {
                if (stateResponse.getMessage() == null || stateResponse.getMessage().equals("")) {
                    new ErrorDialogHelper().showMessage(this.activity.context, stateResponse.getMessage());
                } else {
                    new ErrorDialogHelper().showErrorDialog(this.activity.context, stateResponse.getMessage(), stateResponse.getStatusCode());
                }
            } else {
                // Index 0 is a placeholder with id -1, which UserDetailsSubmitListener rejects by
                // its position. For example, three returned states give a list of four, with the
                // real states at positions 1 to 3.
                this.activity.stateList = new ArrayList<>();
                StateResponse.StateItem stateItem = new StateResponse.StateItem(-1, "Select State*");
                this.activity.stateList.add(stateItem);
                for (int i = 0; i < stateResponse.getStates().size(); i++) {
                    StateResponse.StateItem state = new StateResponse.StateItem(stateResponse.getStates().get(i).getStateId(), stateResponse.getStates().get(i).getStateName());
                    this.activity.stateList.add(state);
                }
                SpinnerAdapter adapter = new SpinnerAdapter(this.activity.context, this.activity.stateList);
                this.activity.binding.spinnerState.setAdapter(adapter);
                // populateFields runs only after the adapter is set, so the spinner already holds
                // the states when it runs.
                this.activity.populateFields();
            }
        } catch (Exception e) {
            e.printStackTrace();
            new ErrorDialogHelper().showGenericError(this.activity.context);
        }
    }

    @Override
    public void onError(ApiError error) {
        this.activity.loadingHelper.dismiss();
        new ErrorDialogHelper().showGenericError(this.activity.context);
    }
}
