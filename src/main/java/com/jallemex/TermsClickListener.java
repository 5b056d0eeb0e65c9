/*
 * Click handler that forwards a click on the terms view to the activity's handleTermsClick.
 */
package com.jallemex;

import android.view.View;

class TermsClickListener implements View.OnClickListener {
    final TermsAndConditionsActivity activity;

    TermsClickListener(TermsAndConditionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.handleTermsClick();
    }
}
