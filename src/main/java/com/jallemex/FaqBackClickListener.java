package com.jallemex;

import android.view.View;

/**
 * Makes the back button in the FAQ screen act like the system back key.
 */
class FaqBackClickListener implements View.OnClickListener {

    final FAQActivity activity;

    FaqBackClickListener(FAQActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.onBackPressed();
    }
}
