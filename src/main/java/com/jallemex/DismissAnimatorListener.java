/*
 * Dismisses the payment details activity's dialog once the fade started by HideLayoutClickListener
 * finishes.
 */
package com.jallemex;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class DismissAnimatorListener extends AnimatorListenerAdapter {
    final HideLayoutClickListener listener;

    DismissAnimatorListener(HideLayoutClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        this.listener.activity.dialog.dismiss();
    }
}
