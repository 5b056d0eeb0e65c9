package com.jallemex;

import android.text.TextUtils;

import com.jallemex.browse.DiscoverFragment;

/**
 * Sends the current product to a new DiscoverFragment observer, but only when mapFrg is null or
 * empty.
 */
class DiscoverLoadRunnable implements Runnable {
    final DiscoverItemDetailsActivity activity;

    DiscoverLoadRunnable(DiscoverItemDetailsActivity discoverItemDetailsActivity) {
        this.activity = discoverItemDetailsActivity;
    }

    @Override
    public void run() {
        // TextUtils.isEmpty already returns true for null, so the first check only makes that case
        // explicit.
        if (this.activity.mapFrg == null || TextUtils.isEmpty(this.activity.mapFrg)) {
            DiscoverItemDetailsActivity.ProductObservable productObservable = this.activity.new ProductObservable();
            productObservable.addObserver(new DiscoverFragment());
            // The pickup times are attached before notifying, so the observer gets the product
            // with them set.
            this.activity.currentProduct.setPickupTimes(this.activity.pickUpTimes);
            productObservable.notifyProduct(this.activity.currentProduct);
        }
    }
}
