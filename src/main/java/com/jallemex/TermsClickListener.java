/*
 * Click handler that forwards a click on the terms view's retry to the activity's loadTerms.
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
        this.activity.loadTerms();
    }
}
