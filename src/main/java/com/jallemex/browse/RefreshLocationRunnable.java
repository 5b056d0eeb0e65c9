/*
 * Task that, when run, asks the discover fragment to start its location flow again through
 * startLocation.
 */
package com.jallemex.browse;

import android.util.Log;

class RefreshLocationRunnable implements Runnable {
    final DiscoverFragment host;

    RefreshLocationRunnable(DiscoverFragment host) {
        this.host = host;
    }

    @Override
    public void run() {
        Log.d(host.logTag, "postDelayed()");
        host.startLocation();
    }
}
