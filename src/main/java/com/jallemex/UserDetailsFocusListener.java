package com.jallemex;

import android.view.View;

/**
 * Clicks the location field as soon as it gains focus, so the place search opens and the location
 * cannot be typed in.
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
                this.activity.binding.edtLocation.performClick();
            } catch (Exception e) {
            }
        }
    }
}
