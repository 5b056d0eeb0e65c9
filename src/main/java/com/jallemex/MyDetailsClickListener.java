/*
 * Click handler that asks the owning MyDetailsActivity to refresh its screen whenever the view is
 * tapped.
 */
package com.jallemex;

import android.view.View;

class MyDetailsClickListener implements View.OnClickListener {
    final MyDetailsActivity activity;

    MyDetailsClickListener(MyDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.refreshScreen();
    }
}
