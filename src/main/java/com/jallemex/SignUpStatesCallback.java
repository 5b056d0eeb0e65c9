package com.jallemex;

import android.content.Context;

import com.jallemex.adapter.StateSpinnerAdapter;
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

        activity.loadingDialog.hide();


        try {

            if (response != null) {

                if (response.getStates() != null &&
                        response.getStates().equalsIgnoreCase("true") &&
                        response.getStatusCode().equals("200") &&
                        response.getSuccess().size() > 0) {

                    activity.states = new ArrayList<>();
                    final StateResponse.StateItem choose = new StateResponse.StateItem(-1, "Select State*");
                    activity.states.add(choose);
                    for (int i = 0; i < response.getSuccess().size(); i++) {

                        StateResponse.StateItem stateItem = new StateResponse.StateItem(response.getSuccess().get(i).getStateId(), response.getSuccess().get(i).getStateName());
                        activity.states.add(stateItem);

                    }

                    StateSpinnerAdapter spinnerAdapter = new StateSpinnerAdapter(activity, activity.states);
                    activity.binding.spinnerState.setAdapter(spinnerAdapter);

                }  else  if (response.getMessage() == null && response.getMessage().equals("")) {
                    new ErrorDialogHelper().showMessage(activity, response.getMessage());

                }  else {
                    new ErrorDialogHelper().showCodeError(activity, response.getMessage(), response.getStatusCode());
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
        error.getMessage();
        error.getCode();
        activity.loadingDialog.hide();
        new ErrorDialogHelper().showGenericError(activity);
    }
}
