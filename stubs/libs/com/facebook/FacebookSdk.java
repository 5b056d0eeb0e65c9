/*
 * Stand-in for the Facebook SDK's FacebookSdk: nothing to set up, since the stand-in signs in
 * one local account (see LocalAccount) and talks to no Facebook server. The application
 * context, which the real SDK keeps from sdkInitialize, is taken from the running application
 * on each use so it is never stale.
 */
package com.facebook;

import android.content.Context;

public final class FacebookSdk {
    private FacebookSdk() {
    }

    public static void sdkInitialize(Context context) {
        // Nothing to set up: see the comment at the top.
    }

    /** The running application's context (the stand-in's own use: where the sign-in is kept). */
    public static Context getApplicationContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No running application", e);
        }
    }
}
