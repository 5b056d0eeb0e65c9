package com.jallemex;

import android.view.View;

/**
 * Opens the date picker as soon as the date field gains focus, so the date cannot be typed in.
 */
class UserDetailsFocusListener implements View.OnFocusChangeListener {

    final UserDetailsActivity activity;

    UserDetailsFocusListener(UserDetailsActivity activity) {
        this.activity = activity;
    }

    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            try {
                // Any error from the click is ignored, and the focus change still goes through.
                this.activity.binding.dateOfBirthView.performClick();
            } catch (Exception e) {
            }
        }
    }
}
