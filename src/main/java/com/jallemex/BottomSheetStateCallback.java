/*
 * Keeps the background layout behind the confirm-order bottom sheet in step with the sheet's
 * state.
 */
package com.jallemex;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

class BottomSheetStateCallback extends BottomSheetBehavior.BottomSheetCallback {
    final ConfirmOrderActivity activity;

    BottomSheetStateCallback(ConfirmOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSlide(View view, float slideOffset) {
    }

    @Override
    public void onStateChanged(View view, int newState) {
        // Reads the behavior's state through getState() instead of the newState argument, and picks
        // visibility 8 when it returns 4 and 0 otherwise.
        this.activity.backgroundLayout.setVisibility(this.activity.mBottomSheetBehavior.getState() == 4?8:0);
    }
}
