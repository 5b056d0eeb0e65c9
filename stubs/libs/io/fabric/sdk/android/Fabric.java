/*
 * Stand-in for Fabric (io.fabric.sdk.android): with(...) accepts the kits and does nothing
 * more; there is no hosted crash service here.
 */
package io.fabric.sdk.android;

import android.content.Context;

public final class Fabric {
    private static Fabric instance;

    private Fabric() {
    }

    public static synchronized Fabric with(Context context, Kit... kits) {
        if (instance == null) {
            instance = new Fabric();
        }
        return instance;
    }
}
