package com.jallemex;

import android.view.View;

/**
 * Back button handler for the details screen that sends the click to the activity's onBackPressed,
 * the same method the system Back key calls.
 */
class MyDetailsBackClickListener implements View.OnClickListener {
    final MyDetailsActivity activity;

    MyDetailsBackClickListener(MyDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
