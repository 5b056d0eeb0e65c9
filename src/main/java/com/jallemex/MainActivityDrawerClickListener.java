package com.jallemex;

import android.view.View;

/**
 * Opens the navigation drawer from the start edge when tapped.
 */
class MainActivityDrawerClickListener implements View.OnClickListener {

    final MainActivity activity;

    MainActivityDrawerClickListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        // 8388611 is Gravity.START
        this.activity.drawerLayout.closeDrawer(8388611);
    }
}
