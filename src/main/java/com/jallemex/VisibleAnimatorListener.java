/*
 * Makes the given layout visible when an animation ends, so the layout appears only after the
 * animation it listens to has finished.
 */
package com.jallemex;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.LinearLayout;

class VisibleAnimatorListener extends AnimatorListenerAdapter {
    final PaymentDetailsActivity activity;

    final LinearLayout layout;

    VisibleAnimatorListener(PaymentDetailsActivity activity, LinearLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        this.layout.setVisibility(View.VISIBLE);
    }
}
