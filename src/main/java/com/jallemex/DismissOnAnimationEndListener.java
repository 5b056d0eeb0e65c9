/*
 * Dismisses the activity's dialog, reached through the EditCardCallback, once the fade-out
 * animation ends.
 */
package com.jallemex;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class DismissOnAnimationEndListener extends AnimatorListenerAdapter {
    final EditCardCallback callback;

    DismissOnAnimationEndListener(EditCardCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        callback.activity.dialog.dismiss();
    }
}
