/*
 * Click handler that closes the user details screen by calling finish on the activity.
 */
package com.jallemex;

import android.view.View;

class UserDetailsCloseListener implements View.OnClickListener {

    final UserDetailsActivity activity;

    UserDetailsCloseListener(UserDetailsActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.finish();
    }
}
