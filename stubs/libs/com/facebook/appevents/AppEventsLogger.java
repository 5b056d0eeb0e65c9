/*
 * Stand-in for the Facebook SDK's AppEventsLogger: the app-activation event is written to the
 * device log (tag "AppEventsLogger"); nothing is sent to Facebook.
 */
package com.facebook.appevents;

import android.content.Context;
import android.util.Log;

public class AppEventsLogger {
    private AppEventsLogger() {
    }

    public static void activateApp(Context context) {
        Log.i("AppEventsLogger", "activateApp " + context.getPackageName());
    }
}
