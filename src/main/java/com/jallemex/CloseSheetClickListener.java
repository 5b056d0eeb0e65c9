/*
 * Click listener that closes MainActivity's bottom sheet by calling hideBottomSheet on each tap.
 */
package com.jallemex;

import android.view.View;

class CloseSheetClickListener implements View.OnClickListener {
    final MainActivity activity;

    CloseSheetClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.hideBottomSheet();
    }
}
