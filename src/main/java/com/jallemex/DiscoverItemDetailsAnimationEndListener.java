/*
 * Makes the activity's filter overlay visible once the animation it listens to has finished.
 */
package com.jallemex;

import android.animation.Animator;
import android.view.View;

class DiscoverItemDetailsAnimationEndListener extends android.animation.AnimatorListenerAdapter {
    final DiscoverItemDetailsActivity activity;

    DiscoverItemDetailsAnimationEndListener(DiscoverItemDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.filterOverlay.setVisibility(View.VISIBLE);
    }
}
