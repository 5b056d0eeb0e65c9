/*
 * Validates the edit-card form before updating a saved card. Card number, expiry month, expiry year
 * and CVV are checked in that order, and the first failing field gets an alert and focus. When all
 * checks pass and the network is available, the activity's updateCard receives the card's id,
 * expiry, CVV and a save flag. With no network, an alert is shown instead.
 */
package com.jallemex;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.jallemex.model.CardResponse;
import com.jallemex.util.AppUtils;

class UpdateCardClickListener implements View.OnClickListener {
    final PaymentDetailsActivity activity;

    final EditText cardNumberField;
    final CardResponse.Card card;
    final EditText monthField;
    final EditText cvvField;
    final CheckBox saveCardCheckBox;
    final EditText yearField;

    UpdateCardClickListener(PaymentDetailsActivity activity, EditText cardNumberField, EditText monthField, EditText yearField, EditText cvvField, CheckBox saveCardCheckBox, CardResponse.Card card) {
        this.activity = activity;
        this.cardNumberField = cardNumberField;
        this.monthField = monthField;
        this.yearField = yearField;
        this.cvvField = cvvField;
        this.saveCardCheckBox = saveCardCheckBox;
        this.card = card;
    }

    @Override
    public void onClick(View view) {
        String message;
        // Only one problem is reported per click, since each branch ends the chain.
        if(this.cardNumberField.length() == 0) {
            message = this.activity.getResources().getString(R.string.toast_preview_card_number);
            AppUtils.showCloseAlert(this.activity.context, message);
            this.cardNumberField.requestFocus();
        } else if(this.monthField.length() == 0) {
            message = this.activity.getResources().getString(R.string.toast_preview_card_month_expiry);
            AppUtils.showCloseAlert(this.activity.context, message);
            this.monthField.requestFocus();
        } else if(this.yearField.length() == 0) {
            message = this.activity.getResources().getString(R.string.toast_preview_card_year_expiry);
            AppUtils.showCloseAlert(this.activity.context, message);
            this.yearField.requestFocus();
        } else if(this.cvvField.length() == 0 || this.cvvField.length() < 3) {
            message = this.activity.getResources().getString(R.string.toast_preview_card_cvv_number);
            AppUtils.showCloseAlert(this.activity.context, message);
            this.cvvField.requestFocus();
        } else if(AppUtils.isNetworkAvailable(this.activity.context)) {
            // message is reused to carry the save flag: "1" when the checkbox is checked and "0"
            // otherwise.
            message = this.saveCardCheckBox.isChecked()?"1":"0";
            // The typed card number is only checked for presence and is not sent; the card id
            // comes from the stored card.
            this.activity.updateCard(this.card.getCardId(), this.monthField.getText().toString(), this.yearField.getText().toString(), this.cvvField.getText().toString(), message);
        } else {
            AppUtils.showAlert(this.activity.context, this.activity.getResources().getString(R.string.no_internet));
        }

    }
}
