/*
 * Click handler that forwards a tap on a surrounding view to its checkbox through performClick,
 * which toggles the box and runs the box's own click listener.
 */
package com.jallemex;

import android.view.View;
import android.widget.CheckBox;

class MainActivityCheckboxClickListener implements View.OnClickListener {

    final MainActivity activity;
    final CheckBox checkBox;

    MainActivityCheckboxClickListener(MainActivity activity, CheckBox checkBox) {
        this.activity = activity;
        this.checkBox = checkBox;
    }

    public void onClick(View v) {
        this.checkBox.performClick();
    }
}
