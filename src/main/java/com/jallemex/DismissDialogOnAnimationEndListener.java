/*
 * Dismisses the given dialog once an animation finishes, so the dialog closes after its fade
 * instead of cutting it short.
 */
package com.jallemex;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Dialog;

class DismissDialogOnAnimationEndListener extends AnimatorListenerAdapter {
    final DiscoverItemDetailsActivity activity;
    final Dialog dialog;

    DismissDialogOnAnimationEndListener(DiscoverItemDetailsActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        dialog.dismiss();
    }
}
