/*
 * Runs a saved-products load for the fragment, passing its stored latitude and longitude as
 * decimal strings.
 */
package com.jallemex.browse;

class DelayedLoadRunnable implements Runnable {
    final SavedFragment fragment;

    DelayedLoadRunnable(SavedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.loadProducts(String.valueOf(fragment.latitude), String.valueOf(fragment.longitude));
    }
}
