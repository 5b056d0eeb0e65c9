/*
 * Click listener for the change-password screen's back control; it runs the activity's normal back
 * handling via onBackPressed.
 */
package com.jallemex;

import android.view.View;

class ChangePasswordBackListener implements View.OnClickListener {
    final ChangePasswordActivity activity;

    ChangePasswordBackListener(ChangePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
