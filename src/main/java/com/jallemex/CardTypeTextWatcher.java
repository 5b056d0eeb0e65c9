/*
 * Updates the card icon as the card number changes. From eight characters on, the icon comes from
 * the activity's brandToIndex lookup on the trimmed number. Below that it falls back to the first
 * entry of cardIcons.
 */
package com.jallemex;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ImageView;

class CardTypeTextWatcher implements TextWatcher {
    final PaymentDetailsActivity activity;

    final ImageView cardImage;

    CardTypeTextWatcher(PaymentDetailsActivity activity, ImageView cardImage) {
        this.activity = activity;
        this.cardImage = cardImage;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        String cardNumber = editable.toString().trim();
        // The length test uses the untrimmed text while the lookup uses the trimmed number, so
        // surrounding spaces count toward the eight.
        if(editable.toString().length() >= 8) {
            this.cardImage.setImageDrawable(this.activity.context.getResources().getDrawable(this.activity.cardIcons[this.activity.brandToIndex(cardNumber)]));
        } else {
            // Index 0 is the icon shown for any input shorter than eight characters, including an
            // empty field.
            this.cardImage.setImageDrawable(this.activity.context.getResources().getDrawable(this.activity.cardIcons[0]));
        }
    }

    @Override
    public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence sequence, int start, int before, int count) {
    }
}
