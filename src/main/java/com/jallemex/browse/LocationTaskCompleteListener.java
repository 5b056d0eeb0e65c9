/*
 * Completion handler for a location task with no result value; its onComplete body is empty, so
 * completion triggers no work here.
 */
package com.jallemex.browse;

class LocationTaskCompleteListener implements com.google.android.gms.tasks.OnCompleteListener<Void> {
    final DiscoverFragment host;

    LocationTaskCompleteListener(DiscoverFragment host) {
        this.host = host;
    }

    @Override
    public void onComplete(com.google.android.gms.tasks.Task<Void> task) {
    }
}
