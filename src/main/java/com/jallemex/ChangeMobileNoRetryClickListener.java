/*
 * Click listener for ChangeMobileNoActivity; each tap does nothing but call the activity's
 * updateNoInternetView.
 */
package com.jallemex;

import android.view.View;

class ChangeMobileNoRetryClickListener implements View.OnClickListener {
    final ChangeMobileNoActivity activity;

    ChangeMobileNoRetryClickListener(ChangeMobileNoActivity changeMobileNoActivity) {
        this.activity = changeMobileNoActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.updateNoInternetView();
    }
}
