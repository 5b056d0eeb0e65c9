package com.jallemex.browse;

import com.jallemex.MainActivity;

/**
 * Deferred product-list request using the fragment's location, postcode and the activity's filter
 * values.
 */
class ApplyFilterLoadRunnable implements Runnable {
    final ApplyFilterListener holder;
    final String firstArg;
    final String secondArg;

    ApplyFilterLoadRunnable(ApplyFilterListener holder, String firstArg, String secondArg) {
        this.holder = holder;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public void run() {
        // Longitude comes before latitude here; the location key is
        // longitude###latitude###postcode, e.g. 151.2###-33.8###2000.
        holder.clickListener.fragment.loadProductList("", "", String.valueOf(holder.clickListener.fragment.longitude), String.valueOf(holder.clickListener.fragment.latitude), holder.clickListener.fragment.postcode, ((MainActivity) holder.clickListener.fragment.activity).filterSearch, String.valueOf(((MainActivity) holder.clickListener.fragment.activity).savedFilterMode), String.valueOf(((MainActivity) holder.clickListener.fragment.activity).filterState), this.firstArg, this.secondArg, holder.clickListener.fragment.suburb3, holder.clickListener.fragment.longitude + "###" + holder.clickListener.fragment.latitude + "###" + holder.clickListener.fragment.suburb3, ((MainActivity) holder.clickListener.fragment.activity).startTimeValue, ((MainActivity) holder.clickListener.fragment.activity).endTimeValue);
    }
}
