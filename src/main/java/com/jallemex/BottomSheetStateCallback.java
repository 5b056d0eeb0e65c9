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
        // Reads the behavior's state through getState() instead of the newState argument, and hides
        // the background only while the sheet is collapsed.
        this.activity.backgroundLayout.setVisibility(this.activity.mBottomSheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED ? View.GONE : View.VISIBLE);
    }
}
