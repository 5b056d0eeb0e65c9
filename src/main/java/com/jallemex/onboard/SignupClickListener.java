/*
 * Handles the sign-up button: tracks an "Onboard_Signup_Click" Mixpanel event, then lets
 * completeOnboarding commit the flag and open sign-up.
 */
package com.jallemex.onboard;

import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

class SignupClickListener implements View.OnClickListener {
    final OnBoardingActivity activity;
    SignupClickListener(OnBoardingActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View view) {
        try{
            JSONObject props1=new JSONObject();
            props1.put("device","Android");
            activity.mixpanel.track("Onboard_Signup_Click",props1);
        }catch (JSONException e){
            e.getMessage();
        }

        // Reached even when building the event properties fails, since that JSONException is
        // caught above.
        activity.completeOnboarding();
    }

}
