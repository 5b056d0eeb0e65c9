/*
 * Click listener that hides MainActivity's bottom sheet through hideBottomSheet when its view is
 * tapped.
 */
package com.jallemex;

import android.view.View;

class BottomSheetCloseListener implements View.OnClickListener {
    final MainActivity activity;

    BottomSheetCloseListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.hideBottomSheet();
    }
}
