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
        // The location key is latitude###longitude###address line.
        holder.clickListener.fragment.loadProductList("", "", String.valueOf(holder.clickListener.fragment.currentLatitude), String.valueOf(holder.clickListener.fragment.currentLongitude), holder.clickListener.fragment.postcode, ((MainActivity) holder.clickListener.fragment.activity).filterSearch, String.valueOf(((MainActivity) holder.clickListener.fragment.activity).savedFilterMode), String.valueOf(((MainActivity) holder.clickListener.fragment.activity).filterState), this.firstArg, this.secondArg, holder.clickListener.fragment.suburb3, holder.clickListener.fragment.currentLatitude + "###" + holder.clickListener.fragment.currentLongitude + "###" + holder.clickListener.fragment.suburb3, ((MainActivity) holder.clickListener.fragment.activity).startTimeValue, ((MainActivity) holder.clickListener.fragment.activity).endTimeValue);
    }
}
