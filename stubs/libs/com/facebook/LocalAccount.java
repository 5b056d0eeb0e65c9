/*
 * Part of the Facebook stand-in: the one local account the stand-in signs in, and where the
 * sign-in is kept (SharedPreferences "facebook_standin", as the real SDK keeps its token).
 * Change the account here.
 */
package com.facebook;

import android.content.Context;
import android.content.SharedPreferences;

public final class LocalAccount {
    public static final String ID = "100000000000001";
    public static final String FIRST_NAME = "Local";
    public static final String LAST_NAME = "User";
    public static final String EMAIL = "local.user@example.com";

    private LocalAccount() {
    }

    static SharedPreferences prefs() {
        return FacebookSdk.getApplicationContext().getSharedPreferences("facebook_standin", Context.MODE_PRIVATE);
    }
}
