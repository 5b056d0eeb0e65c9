/*
 * Continues a Facebook login started from the login screen. On success it requests the user's
 * Graph profile asynchronously, asking for the id, name, first name, last name and email fields.
 * FacebookGraphCallback then uses the id to log in to the app. Cancellation and errors do nothing.
 */
package com.jallemex;

import android.os.Bundle;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.login.LoginResult;

class LoginFacebookCallback implements FacebookCallback<LoginResult> {
    final LoginActivity activity;

    LoginFacebookCallback(LoginActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onSuccess(LoginResult loginResult) {
        GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(), new FacebookGraphCallback(this));

        Bundle params = new Bundle();
        params.putString("fields", "id,name,first_name,last_name,email");
        request.setParameters(params);
        request.executeAsync();

    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onError(FacebookException error) {

    }
}
