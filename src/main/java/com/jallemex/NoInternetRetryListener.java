/*
 * Retry listener for ChangePasswordActivity's no-internet view; each tap calls
 * updateNoInternetView on the activity.
 */
package com.jallemex;

import android.view.View;

class NoInternetRetryListener implements View.OnClickListener {
    final ChangePasswordActivity activity;

    NoInternetRetryListener(ChangePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.updateNoInternetView();
    }
}
