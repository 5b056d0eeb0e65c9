package com.jallemex;

import android.view.View;

/**
 * Back button in the toolbar, which acts like the system back key.
 */
class PrivacyPolicyBackListener implements View.OnClickListener {
    final PrivacyPolicyActivity activity;

    PrivacyPolicyBackListener(PrivacyPolicyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
