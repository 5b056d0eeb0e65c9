/*
 * On click, hides the given layout and fades it out, then leaves dismissing the activity's dialog
 * to the animation's end.
 */
package com.jallemex;

import android.view.View;
import android.widget.LinearLayout;

class HideLayoutClickListener implements View.OnClickListener {
    final PaymentDetailsActivity activity;

    final LinearLayout layout;

    HideLayoutClickListener(PaymentDetailsActivity activity, LinearLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public void onClick(View view) {
        this.layout.setVisibility(View.INVISIBLE);
        // The fade lasts 120 ms; DismissAnimatorListener dismisses the dialog when it ends.
        this.layout.animate().alpha(0.0F).setDuration(120L).setListener(new DismissAnimatorListener(this));
    }
}
