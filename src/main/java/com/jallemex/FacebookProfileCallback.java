/*
 * Handles the result of the Facebook Graph profile request. It tracks a sign-up event, copies
 * email, first name, last name and id into the login callback's activity through
 * fillFacebookFields, and logs out of the Facebook session on both success and JSON failure.
 */
package com.jallemex;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

class FacebookProfileCallback implements com.facebook.GraphRequest.GraphJSONObjectCallback {
    final FacebookLoginCallback loginCallback;

    FacebookProfileCallback(FacebookLoginCallback loginCallback) {
        this.loginCallback = loginCallback;
    }

    @Override
    public void onCompleted(JSONObject object, com.facebook.GraphResponse response) {
        Log.e("LoginActivity", response.toString());
        try {
            JSONObject props = new JSONObject();
            props.put("device", "Android");
            this.loginCallback.activity.analytics.track("Sign Up", props);
            // getString throws JSONException when a key is absent, so a profile without an email
            // skips the form filling and goes straight to the catch.
            String email = object.getString("email");
            String firstName = object.getString("first_name");
            String lastName = object.getString("last_name");
            String fbId = object.getString("id");
            // facebookId is stored on the activity first, then passed back in as the fourth
            // argument.
            this.loginCallback.activity.facebookId = fbId;
            this.loginCallback.activity.fillFacebookFields(firstName, lastName, email, this.loginCallback.activity.facebookId);
            com.facebook.login.LoginManager.getInstance().logOut();
        } catch (JSONException ex) {
            ex.printStackTrace();
            com.facebook.login.LoginManager.getInstance().logOut();
        }
    }
}
