/*
 * Click handler for the Contact Us submit control that, as shown, only hides the soft keyboard.
 */
package com.jallemex;

import android.view.View;

class ContactUsSubmitListener implements View.OnClickListener {

    final ContactUsActivity activity;

    ContactUsSubmitListener(ContactUsActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.hideKeyboard(this.activity);
    }
}
