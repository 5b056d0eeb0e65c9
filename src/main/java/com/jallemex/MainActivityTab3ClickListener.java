/*
 * Guards the fourth bottom tab: without a stored user id it shows the login dialog, otherwise it
 * selects the tab at index 3.
 */
package com.jallemex;

import android.view.View;

import com.jallemex.util.AppUtils;
import com.jallemex.util.ErrorDialogHelper;

class MainActivityTab3ClickListener implements View.OnClickListener {
    final MainActivity activity;

    MainActivityTab3ClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String userId = AppUtils.getPreference(activity, "user_id", "");
        // An empty "user_id" preference, which is also the default, means no one is signed in.
        if (userId.equalsIgnoreCase("")) {
            ErrorDialogHelper dialogHelper = new ErrorDialogHelper();
            dialogHelper.showLoginDialog(activity);
        } else {
            activity.bottomBar.selectTabAtPosition(3);
        }
    }
}
