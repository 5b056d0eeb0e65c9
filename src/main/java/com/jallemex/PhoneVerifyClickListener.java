/*
 * Validates the number typed into the phone dialog before asking the activity to update it. The
 * checks run in order: not empty, starts with "+", and at least 10 characters after trimming. The
 * first failure focuses the field and shows one toast. For example, "+12345678" has 9 characters
 * and is rejected.
 */
package com.jallemex;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

class PhoneVerifyClickListener implements View.OnClickListener {
    final ConfirmOrderActivity activity;
    final EditText phoneInput;
    final Dialog dialog;

    PhoneVerifyClickListener(ConfirmOrderActivity confirmOrderActivity, EditText editText, Dialog dialog) {
        this.activity = confirmOrderActivity;
        this.phoneInput = editText;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Toast toast;
        if (phoneInput.getText().toString().trim().length() == 0) {
            phoneInput.requestFocus();
            toast = Toast.makeText(activity.context, activity.getResources().getString(R.string.toast_preview_mobile), Toast.LENGTH_SHORT);
        } else if (!phoneInput.getText().toString().trim().startsWith("+")) {
            phoneInput.requestFocus();
            toast = Toast.makeText(activity.context, "Please enter country code with mobile number", Toast.LENGTH_SHORT);
        } else if (phoneInput.getText().toString().trim().length() < 10) {
            phoneInput.requestFocus();
            toast = Toast.makeText(activity.context, "Please enter a mobile of at least 10 characters", Toast.LENGTH_SHORT);
        } else {
            // The untrimmed text is sent, and the dialog only closes when validation passes.
            this.activity.updatePhoneNumber(phoneInput.getText().toString());
            dialog.dismiss();
            return;
        }
        toast.show();
    }
}
