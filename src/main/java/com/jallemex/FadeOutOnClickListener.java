package com.jallemex;

import android.view.View;
import android.widget.LinearLayout;

/**
 * Click handler that fades the layout out over 120 ms, handing the end of the animation to a
 * DialogDismissAnimatorListener.
 */
class FadeOutOnClickListener implements View.OnClickListener {
    final PaymentDetailsActivity activity;
    final LinearLayout layout;

    FadeOutOnClickListener(PaymentDetailsActivity paymentDetailsActivity, LinearLayout linearLayout) {
        this.activity = paymentDetailsActivity;
        this.layout = linearLayout;
    }

    @Override
    public void onClick(View view) {
        // The layout stays visible while it fades; the dialog is dismissed when the fade ends.
        this.layout.setVisibility(View.VISIBLE);
        this.layout.animate().alpha(0.0f).setDuration(120).setListener(new DialogDismissAnimatorListener(this));
    }
}
