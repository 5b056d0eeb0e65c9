package com.jallemex.browse;

class LocationTaskCompleteListener implements d.c.a.b.h.f_2<Void> {
    final DiscoverFragment host;

    /**
     * Keeps the hosting fragment for the completion callback.
     */
    LocationTaskCompleteListener(DiscoverFragment host) {
        this.host = host;
    }

    /**
     * The completion result is ignored; nothing runs when the task ends.
     */
    @Override
    public void onComplete(d.c.a.b.h.l<Void> task) {
    }
}
