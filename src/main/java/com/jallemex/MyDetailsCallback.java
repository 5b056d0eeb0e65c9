package com.jallemex;

import android.content.Context;
import android.text.TextUtils;

import com.jallemex.model.ProfileResponse;
import com.jallemex.network.ApiCallback;
import com.jallemex.network.ApiError;
import com.jallemex.util.ErrorDialogHelper;

/**
 * Fills the profile form on MyDetailsActivity from the profile response. On success it dismisses
 * the loading dialog and stores the whole profile list as JSON in profileJson. It copies the first
 * profile's fields into the text fields and selects the matching gender and state spinner items,
 * then disables both spinners. An empty profile list shows the server's message and status code in
 * an error dialog, and a failed call shows a generic error.
 */
class MyDetailsCallback extends ApiCallback<ProfileResponse> {
    final MyDetailsActivity activity;

    MyDetailsCallback(MyDetailsActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(ProfileResponse response) {

        try
        {
            // Dismissed first, so every success path, including a null response, closes the
            // dialog.
            activity.loadingDialog.dismiss();
            if(response == null) {
                return;
            }

            if (response.getProfiles() != null && response.getProfiles().size() > 0) {

                // profileJson holds the whole list, not only the first profile.
                // MyDetailsEditClickListener passes it on as the responseUser extra.
                activity.profileJson =  activity.gson.toJson(response.getProfiles());
                activity.binding.edtBirthday.setText(response.getProfiles().get(0).getBirthDate());
                activity.binding.edtEmail.setText(response.getProfiles().get(0).getEmail());
                activity.binding.edtFirstName.setText(response.getProfiles().get(0).getFullName());
                activity.binding.edtLastName.setText(response.getProfiles().get(0).getLastName());
                activity.binding.edtLocation.setText(response.getProfiles().get(0).getLocation());

                activity.binding.edtStreetAddress.setText(response.getProfiles().get(0).getStreetAddress());

                // Gender is matched by name, ignoring case, and the index in genderList is used as
                // the spinner position. When nothing matches, the spinner keeps its current
                // selection. Example: a stored "MALE" selects the entry named "Male".
                if(!TextUtils.isEmpty(response.getProfiles().get(0).getGender())) {


                    for(int i=0; i < activity.genderList.size(); i++) {

                        if(activity.genderList.get(i).getName().equalsIgnoreCase(response.getProfiles().get(0).getGender())) {

                            activity.binding.genderSpinner.setSelection(i);
                            break;
                        }
                    }

                } else {
                    activity.binding.genderSpinner.setSelection(0);
                }

                // The spinner is disabled whether or not a match was found.
                activity.binding.genderSpinner.setEnabled(false);

                if(!TextUtils.isEmpty(response.getProfiles().get(0).getState())) {

                    // State is matched against stateList by index, so that list must be in
                    // the same order as the spinner items.
                    for(int i=0; i < activity.stateList.size(); i++) {

                        if(activity.stateList.get(i).getStateName().equalsIgnoreCase(response.getProfiles().get(0).getState())) {

                            activity.binding.spinnerState.setSelection(i);
                            break;
                        }
                    }

                } else {
                    activity.binding.spinnerState.setSelection(0);
                }

                activity.binding.spinnerState.setEnabled(false);

            } else {

                // This branch runs when the profile list is null or empty, and the server's own
                // message and status code are shown.
                new ErrorDialogHelper().showErrorDialog(activity.context, response.getMessage(), response.getStatusCode());
            }

        }
        catch (Exception ex)
        {
            // Any exception while filling the form is printed, and fields set before it keep their
            // new values.
            ex.printStackTrace();
        }
    }

    @Override
    public void onError(ApiError error) {
        // On failure the dialog is dismissed and a generic error is shown; the form fields are
        // left untouched.
        activity.loadingDialog.dismiss();
        new ErrorDialogHelper().showGenericError(activity.context);
    }
}
