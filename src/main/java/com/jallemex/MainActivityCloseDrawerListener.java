package com.jallemex;

import android.view.Gravity;
import android.view.View;

/**
 * Closes the navigation drawer to the start edge when tapped.
 */
class MainActivityCloseDrawerListener implements View.OnClickListener {

    final MainActivity activity;

    MainActivityCloseDrawerListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.drawerLayout.closeDrawer(Gravity.START);
    }
}
