/*
 * Shows the given layout once the animation it listens to has ended.
 */
package com.jallemex;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.LinearLayout;

class PaymentDetailsAnimationEndListener extends AnimatorListenerAdapter {
    final PaymentDetailsActivity activity;
    final LinearLayout layout;

    PaymentDetailsAnimationEndListener(PaymentDetailsActivity activity, LinearLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        layout.setVisibility(View.VISIBLE);
    }
}
