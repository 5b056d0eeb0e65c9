/*
 * Validates the add-card form one field at a time in a fixed order: card number, month, year, then
 * CVV. It stops at the first failure, shows a toast and moves focus to that field. When every
 * field passes and the network is reachable, it hands the raw field text and a save flag to
 * PaymentDetailsActivity.addCard.
 */
package com.jallemex;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.jallemex.util.AppUtils;

/**
 * Holds the activity and the form widgets it reads on each click. Nothing is cached between
 * clicks, so every click validates the current text afresh.
 */
class AddCardSubmitClickListener implements View.OnClickListener {
    final PaymentDetailsActivity activity;
    final EditText cardNumberField;
    final EditText monthField;
    final EditText yearField;
    final EditText cvvField;
    final CheckBox saveCardCheck;

    AddCardSubmitClickListener(PaymentDetailsActivity activity,
                               EditText cardNumberField,
                               EditText monthField,
                               EditText yearField,
                               EditText cvvField,
                               CheckBox saveCardCheck) {
        this.activity = activity;
        this.cardNumberField = cardNumberField;
        this.monthField = monthField;
        this.yearField = yearField;
        this.cvvField = cvvField;
        this.saveCardCheck = saveCardCheck;
    }

    @Override
    public void onClick(View v) {
        // Each branch that falls through to requestFocus sets this field. The network-failure
        // branch and the submit branch return before it is read.
        EditText target;
        String message;
        Context ctx;

        if (cardNumberField.getText().toString().trim().length() == 0) {
            message = activity.getResources().getString(R.string.toast_preview_card_number);
            ctx = activity.context;
            AppUtils.showToast(ctx, message);
            target = cardNumberField;
        } else if (cardNumberField.getText().toString().trim().length() < 14) {
            ctx = activity.context;
            AppUtils.showToast(ctx, "Please enter valid card number.");
            target = cardNumberField;
        } else if (monthField.getText().toString().trim().length() == 0) {
            message = activity.getResources().getString(R.string.toast_preview_card_month_expiry);
            ctx = activity.context;
            AppUtils.showToast(ctx, message);
            target = monthField;
        } else {
            // Reached only when the month text is non-empty after trimming.
            int monthVal = Integer.parseInt(monthField.getText().toString().trim());
            // Accepts 1 through 12. For example, "00" parses to 0 and "13" is above 12, so both
            // are rejected.
            if (monthVal == 0 || monthVal > 12) {
                ctx = activity.context;
                AppUtils.showToast(ctx, "Please enter valid month.");
                target = monthField;
            } else if (yearField.getText().toString().trim().length() == 0) {
                message = activity.getResources().getString(R.string.toast_preview_card_year_expiry);
                ctx = activity.context;
                AppUtils.showToast(ctx, message);
                target = yearField;
            } else if (cvvField.getText().toString().trim().length() == 0
                    || cvvField.getText().toString().trim().length() < 3) {
                message = activity.getResources().getString(R.string.toast_preview_card_cvv_number);
                ctx = activity.context;
                AppUtils.showToast(ctx, message);
                target = cvvField;
            } else if (!AppUtils.isNetworkAvailable(activity.context)) {
                message = activity.getResources().getString(R.string.no_internet);
                ctx = activity.context;
                AppUtils.showAlert(ctx, message);
                return;
            } else {
                // The save-card checkbox is sent as the string "1" when checked and "0" otherwise.
                String saveFlag = (saveCardCheck.isChecked()) ? "1" : "0";
                // Passes the untrimmed field text; the trims above are used only for validation.
                activity.addCard(
                        cardNumberField.getText().toString(),
                        monthField.getText().toString(),
                        yearField.getText().toString(),
                        cvvField.getText().toString(),
                        saveFlag);
                return;
            }
        }
        // Move focus to the field that failed validation
        target.requestFocus();
    }
}
