/*
 * Dismisses the given dialog once the animator it listens to reaches its end, so the dialog closes
 * only after the animation has finished.
 */
package com.jallemex;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Dialog;

class AnimationDismissListener extends AnimatorListenerAdapter {

    final ConfirmOrderActivity activity;

    final Dialog dialog;

    AnimationDismissListener(ConfirmOrderActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onAnimationEnd(Animator animation) {

        dialog.dismiss();
    }
}
