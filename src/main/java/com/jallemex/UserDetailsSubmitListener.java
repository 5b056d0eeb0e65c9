/*
 * Checks the user details form and submits it. First name, last name, email and state are checked
 * in that order. The first one missing stops the check with a toast, and for the text inputs it
 * also focuses the field.
 */
package com.jallemex;

import android.view.View;

import com.jallemex.util.AppUtils;

class UserDetailsSubmitListener implements View.OnClickListener {

    final UserDetailsActivity activity;

    UserDetailsSubmitListener(UserDetailsActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        if (this.activity.binding.edtFirstName.length() == 0) {
            this.activity.binding.edtFirstName.requestFocus();
            AppUtils.showToast(this.activity, this.activity.getResources().getString(R.string.toast_preview_first_name));
        } else if (this.activity.binding.edtLastName.length() == 0) {
            this.activity.binding.edtLastName.requestFocus();
            AppUtils.showToast(this.activity, this.activity.getResources().getString(R.string.toast_preview_last_name));
        } else if (this.activity.binding.edtEmail.length() == 0) {
            this.activity.binding.edtEmail.requestFocus();
            AppUtils.showToast(this.activity, this.activity.getResources().getString(R.string.toast_preview_email));
        } else if (this.activity.binding.spinnerState.getSelectedItemPosition() == 0) {
            AppUtils.showToast(this.activity, this.activity.getResources().getString(R.string.toast_preview_state));
        } else {
            if (AppUtils.isNetworkAvailable(this.activity)) {
                String gender = "";
                // Gender is optional: position 0 sends an empty string. Any other position reads
                // the name from genderList at the same index, so that list must follow the
                // spinner's order.
                if (this.activity.binding.spinnerGender.getSelectedItemPosition() != 0) {
                    gender = this.activity.genderList.get(this.activity.binding.spinnerGender.getSelectedItemPosition()).getName();
                }
                this.activity.submitUserDetails(gender);
                return;
            }
            // Without a network the form is not sent, and an alert is shown instead.
            AppUtils.showAlert(this.activity, this.activity.getResources().getString(R.string.no_internet));
        }
    }
}
