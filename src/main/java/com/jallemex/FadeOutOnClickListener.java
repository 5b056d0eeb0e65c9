package com.jallemex;

import android.view.View;
import android.widget.LinearLayout;

/**
 * Click handler that hides the layout and fades it out over 120 ms, handing the end of the
 * animation to a DialogDismissAnimatorListener.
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
        // The layout is made invisible before the fade starts, so the alpha animation runs on a
        // view that is already hidden.
        this.layout.setVisibility(View.INVISIBLE);
        this.layout.animate().alpha(0.0f).setDuration(120).setListener(new DialogDismissAnimatorListener(this));
    }
}
