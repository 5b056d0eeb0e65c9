/*
 * Animator listener that dismisses the addCardDialog of the activity held by the given
 * FadeOutOnClickListener once the animation ends, so the dialog closes only after its fade.
 */
package com.jallemex;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class DialogDismissAnimatorListener extends AnimatorListenerAdapter {

    final FadeOutOnClickListener callback;

    DialogDismissAnimatorListener(FadeOutOnClickListener callback) {
        this.callback = callback;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        this.callback.activity.addCardDialog.dismiss();
    }

}
