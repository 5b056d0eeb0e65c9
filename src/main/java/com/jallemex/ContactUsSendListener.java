/*
 * Click handler that only hides the soft keyboard on the Contact Us screen when tapped.
 */
package com.jallemex;

import android.view.View;

class ContactUsSendListener implements View.OnClickListener {

    final ContactUsActivity activity;

    ContactUsSendListener(ContactUsActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.hideKeyboard(this.activity);
    }
}
