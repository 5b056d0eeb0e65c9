/*
 * Click listener that makes any tapped view act like the back key for its ChangeMobileNoActivity
 * by calling onBackPressed.
 */
package com.jallemex;

import android.view.View;

class BackPressOnClickListener implements View.OnClickListener {
    final ChangeMobileNoActivity activity;

    BackPressOnClickListener(ChangeMobileNoActivity changeMobileNoActivity) {
        this.activity = changeMobileNoActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onBackPressed();
    }
}
