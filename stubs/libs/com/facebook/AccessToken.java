/*
 * Stand-in for the Facebook SDK's AccessToken: the sign-in of the stand-in's local account
 * (LocalAccount), kept in SharedPreferences until LoginManager.logOut.
 */
package com.facebook;

import java.util.UUID;

public final class AccessToken {
    private final String token;
    private final String userId;

    private AccessToken(String token, String userId) {
        this.token = token;
        this.userId = userId;
    }

    public static AccessToken getCurrentAccessToken() {
        String token = LocalAccount.prefs().getString("token", null);
        String userId = LocalAccount.prefs().getString("user_id", null);
        return token == null || userId == null ? null : new AccessToken(token, userId);
    }

    /** Stand-in's own: signs the local account in and makes its token the current one. */
    public static AccessToken signInLocalAccount() {
        AccessToken token = new AccessToken(UUID.randomUUID().toString(), LocalAccount.ID);
        LocalAccount.prefs().edit().putString("token", token.token).putString("user_id", token.userId).apply();
        return token;
    }

    /** Stand-in's own: ends the sign-in. */
    public static void clearCurrentAccessToken() {
        LocalAccount.prefs().edit().clear().apply();
    }

    boolean isCurrent() {
        return token.equals(LocalAccount.prefs().getString("token", null));
    }
}
