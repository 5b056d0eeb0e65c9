/*
 * Click listener that opens a bottom-bar tab only for a logged-in user.
 */
package com.jallemex;

import android.view.View;

import com.jallemex.util.AppUtils;
import com.jallemex.util.ErrorDialogHelper;

class LoginRequiredClickListener implements View.OnClickListener {
    final MainActivity activity;

    LoginRequiredClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        String userId = AppUtils.getPreference(activity, "user_id", "");

        // An unset user_id preference reads as the empty default, so users without a stored id get
        // the login dialog; others jump to tab position 4.
        if (userId.equalsIgnoreCase("")) {
            new ErrorDialogHelper().showLoginDialog(activity);
        } else {
            activity.bottomBar.selectTabAtPosition(4);
        }
    }
}
