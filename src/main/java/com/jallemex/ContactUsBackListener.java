/*
 * Click handler that leaves the Contact Us screen through the activity's onBackPressed.
 */
package com.jallemex;

import android.view.View;

class ContactUsBackListener implements View.OnClickListener {

    final ContactUsActivity activity;

    ContactUsBackListener(ContactUsActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.onBackPressed();
    }

}
