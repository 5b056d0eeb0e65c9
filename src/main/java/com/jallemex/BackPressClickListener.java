package com.jallemex;

import android.view.View;

/**
 * Back arrow on the sign-up screen; it behaves the same as the system back key.
 */
class BackPressClickListener implements View.OnClickListener {
    final SignUpActivity activity;

    BackPressClickListener(SignUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.onBackPressed();
    }
}
