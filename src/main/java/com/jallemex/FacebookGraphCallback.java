/*
 * Receives the Facebook Graph "me" profile fetched after a login from the login screen and signs
 * in to the app with the Facebook id. It reads email, name, id and first and last name with
 * getString, so if any of these five fields is missing it throws. In that case no app login is
 * started and the Facebook session is logged out. On success the session is also logged out, right
 * after the app login is started.
 */
package com.jallemex;

import android.util.Log;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;

import org.json.JSONException;
import org.json.JSONObject;

class FacebookGraphCallback implements GraphRequest.GraphJSONObjectCallback {

    final LoginFacebookCallback loginCallback;

    FacebookGraphCallback(LoginFacebookCallback loginCallback) {
        this.loginCallback = loginCallback;
    }

    @Override
    public void onCompleted(JSONObject object, GraphResponse response) {
        Log.e("LoginActivity", response.toString());

        // Get facebook data from login
        try {
            String email = object.getString("email");
            String name = object.getString("name");
            String id = object.getString("id");
            String firstName = object.getString("first_name");
            String lastName = object.getString("last_name");
            String fullName = firstName + " " + lastName;

            Log.e("test", email + " " + fullName + " " + id);

            // Only the Facebook id is passed to login; email and the joined full name are read but
            // only logged.
            loginCallback.activity.login("", "", id);

            LoginManager.getInstance().logOut();

        } catch (JSONException e) {
            e.printStackTrace();
            LoginManager.getInstance().logOut();
        }
    }
}
