/*
 * Stand-in for the Facebook SDK's LoginManager: signs the stand-in's local account in (for
 * LoginButton) and out.
 */
package com.facebook.login;

import com.facebook.AccessToken;

public class LoginManager {
    private static LoginManager instance;

    private LoginManager() {
    }

    public static synchronized LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    public void logOut() {
        AccessToken.clearCurrentAccessToken();
    }

    /** Stand-in's own: what LoginButton's click does. */
    public LoginResult logInLocalAccount() {
        return new LoginResult(AccessToken.signInLocalAccount());
    }
}
