/*
 * Click handler that routes the terms screen's back button to the activity's normal back handling.
 */
package com.jallemex;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final TermsAndConditionsActivity activity;

    BackClickListener(TermsAndConditionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onBackPressed();
    }
}
