/*
 * Animator listener that makes the confirm order screen's overlay layout visible once the
 * animation it is attached to finishes.
 */
package com.jallemex;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class ConfirmOrderAnimationEndListener extends AnimatorListenerAdapter{

    final ConfirmOrderActivity activity;

    ConfirmOrderAnimationEndListener(ConfirmOrderActivity activity) {
        this.activity = activity;
    }

    public void onAnimationEnd(Animator animator) {
        this.activity.overlayLayout.setVisibility(View.VISIBLE);
    }
}
