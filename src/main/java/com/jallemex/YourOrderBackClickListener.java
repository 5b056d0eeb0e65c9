/*
 * Leaves the order screen by running the activity's normal back handling.
 */
package com.jallemex;

import android.view.View;

class YourOrderBackClickListener implements View.OnClickListener {
    final YourOrderActivity activity;

    YourOrderBackClickListener(YourOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
