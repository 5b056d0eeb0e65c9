/*
 * Bottom sheet callback that shows MainActivity's background frame whenever the sheet leaves the
 * collapsed state; slide offsets are ignored.
 */
package com.jallemex;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

class BottomSheetStateListener extends BottomSheetBehavior.BottomSheetCallback {
    final MainActivity activity;

    BottomSheetStateListener(MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onStateChanged(View bottomSheet, int newState) {
        // Reads the behaviour's own state rather than newState; only STATE_COLLAPSED hides the
        // frame.
        activity.backgroundFrame.setVisibility(activity.bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onSlide(View bottomSheet, float slideOffset) {

    }
}
