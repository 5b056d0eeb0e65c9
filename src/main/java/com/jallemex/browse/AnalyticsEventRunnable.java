package com.jallemex.browse;

import com.jallemex.MainActivity;

/**
 * Deferred product-list request using the fragment's location, postcode and the activity's filter
 * values.
 */
class AnalyticsEventRunnable implements Runnable {
    final ApplyFilterListener holder;
    final String firstArg;
    final String secondArg;

    AnalyticsEventRunnable(ApplyFilterListener holder, String firstArg, String secondArg) {
        this.holder = holder;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public void run() {
        // Longitude comes before latitude here; the location key is
        // longitude###latitude###postcode, e.g. 151.2###-33.8###2000.
        holder.outer.fragment.loadProductList("", "", String.valueOf(holder.outer.fragment.longitude), String.valueOf(holder.outer.fragment.latitude), holder.outer.fragment.unusedText, ((MainActivity) holder.outer.fragment.activity).filterSearch, String.valueOf(((MainActivity) holder.outer.fragment.activity).savedFilterMode), String.valueOf(((MainActivity) holder.outer.fragment.activity).filterState), this.firstArg, this.secondArg, holder.outer.fragment.postcode, holder.outer.fragment.longitude + "###" + holder.outer.fragment.latitude + "###" + holder.outer.fragment.postcode, ((MainActivity) holder.outer.fragment.activity).startTimeValue, ((MainActivity) holder.outer.fragment.activity).endTimeValue);
    }
}
