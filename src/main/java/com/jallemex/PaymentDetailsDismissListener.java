/*
 * Animator listener that dismisses the payment details add-card dialog when the fade ends,
 * reaching it through the AddCardCallback that created this listener.
 */
package com.jallemex;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class PaymentDetailsDismissListener extends AnimatorListenerAdapter{

    final AddCardCallback callback;

    PaymentDetailsDismissListener(AddCardCallback paymentDetailsCallback) {
        this.callback = paymentDetailsCallback;
    }

    public void onAnimationEnd(Animator animator) {
        this.callback.activity.addCardDialog.dismiss();
    }
}
