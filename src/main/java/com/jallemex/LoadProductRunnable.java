/*
 * Delayed task posted by ProductDetailsCallback: when the activity's mapFrg text is null or empty,
 * it attaches the activity's pickup times to the current product and notifies a newly built
 * DiscoverFragment observer of that product.
 */
package com.jallemex;

import android.text.TextUtils;

import com.jallemex.browse.DiscoverFragment;

class LoadProductRunnable implements Runnable {
    final ProductDetailsCallback callback;

    LoadProductRunnable(ProductDetailsCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        if (callback.activity.mapFrg == null || TextUtils.isEmpty(callback.activity.mapFrg)) {
            DiscoverItemDetailsActivity.ProductObservable productObservable = callback.activity.new ProductObservable();
            productObservable.addObserver(new DiscoverFragment());
            callback.activity.currentProduct.setPickupTimes(callback.activity.pickUpTimes);
            productObservable.notifyProduct(callback.activity.currentProduct);
        }
    }
}
