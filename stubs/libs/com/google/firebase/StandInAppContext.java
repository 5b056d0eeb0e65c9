/*
 * Part of the Firebase stand-ins (instance id, messaging): the application context, which the
 * real SDK gets from its own start-up provider. The stand-in asks Android's ActivityThread for
 * the running application.
 */
package com.google.firebase;

import android.content.Context;

public final class StandInAppContext {
    private StandInAppContext() {
    }

    public static Context get() {
        try {
            Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            if (app == null) {
                throw new IllegalStateException("No running application");
            }
            return (Context) app;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No running application", e);
        }
    }
}
