/*
 * Click handler that makes the owning activity load the page for its own urlKey field on every
 * tap.
 */
package com.jallemex;

import android.view.View;

class PrivacyPolicyClickListener implements View.OnClickListener {
    final PrivacyPolicyActivity activity;

    PrivacyPolicyClickListener(PrivacyPolicyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.loadPage(this.activity.urlKey);
    }
}
