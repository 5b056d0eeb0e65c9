/*
 * Update listener that writes each animated integer into the reward points view in bold, with
 * digit grouping.
 */
package com.jallemex.browse;

import android.animation.ValueAnimator;
import android.text.Html;

class CountAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    final StatsCallback owner;

    CountAnimatorListener(StatsCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animated value is parsed back from its string form. The %,d format groups digits, so
        // 12345 shows as 12,345 in a locale that uses commas.
        String pointsHtml = "<b>" + String.format("%,d", Integer.parseInt(animation.getAnimatedValue().toString())) + "</b>";
        owner.fragment.binding.txtRewardPoints.setText(Html.fromHtml(pointsHtml));
    }
}
