/*
 * Formats a card number field into space-separated groups of four after each edit. Once eight
 * digits are present it also shows a brand icon, taking the icon table, brand lookup and context
 * from the given PaymentDetailsActivity. Only afterTextChanged does any work.
 */
package com.jallemex;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;

class CardNumberFormatWatcher implements TextWatcher {
    final PaymentDetailsActivity activity;
    final ImageView cardIcon;

    CardNumberFormatWatcher(PaymentDetailsActivity paymentDetailsActivity, ImageView imageView) {
        this.activity = paymentDetailsActivity;
        this.cardIcon = imageView;
    }

    @Override
    public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence sequence, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Remove spaces that are not at a group boundary of four digits
        int i = 0;
        while (true) {
            if (i >= editable.length()) {
                break;
            }
            if (' ' == editable.charAt(i)) {
                int length = i + 1;
                // A space is kept only at index 4, 9, 14 and so on, and never at the very end;
                // after a delete, i-- re-checks the same index. Example: "1234 " loses its
                // trailing space.
                if (length % 5 != 0 || length == editable.length()) {
                    editable.delete(i, length);
                    i--;
                }
            }
            i++;
        }
        // Insert a space after every group of four digits
        int i2 = 4;
        while (i2 < editable.length()) {
            int i3 = i2 + 1;
            // Example: "12345" becomes "1234 5". Edits made here call this watcher again, and that
            // second pass finds nothing to change.
            if ("0123456789".indexOf(editable.charAt(i2)) >= 0) {
                editable.insert(i2, " ");
            }
            i2 = i3 + 4;
        }
        String cardDigits = editable.toString().replace(" ", "");
        // The brand is chosen from the digits alone; with fewer than eight, icon 0 is set but
        // hidden.
        if (cardDigits.length() >= 8) {
            this.cardIcon.setImageDrawable(this.activity.context.getResources().getDrawable(this.activity.cardIcons[this.activity.brandToIndex(cardDigits)]));
            this.cardIcon.setVisibility(View.VISIBLE);
            return;
        }
        this.cardIcon.setImageDrawable(this.activity.context.getResources().getDrawable(this.activity.cardIcons[0]));
        this.cardIcon.setVisibility(View.INVISIBLE);
    }
}
