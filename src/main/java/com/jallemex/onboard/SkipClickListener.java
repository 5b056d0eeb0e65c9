/*
 * Handles skip, which is also fired programmatically by OnBoardingPageListener. It commits
 * splash_screen=true, tracks a "Skip_Click" event, opens MainActivity and finishes onboarding,
 * bypassing login and sign-up.
 */
package com.jallemex.onboard;

import android.content.Intent;
import android.view.View;

import com.jallemex.MainActivity;

import org.json.JSONException;
import org.json.JSONObject;

class SkipClickListener implements View.OnClickListener {
    final OnBoardingActivity activity;
    SkipClickListener(OnBoardingActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View view) {
        // commit() writes synchronously, so the flag is stored before tracking and before the
        // activity finishes.
        activity.prefsEditor.putBoolean("splash_screen", true).commit();

        try {
            JSONObject props=new JSONObject();
            props.put("device","Android");
            activity.mixpanel.track("Skip_Click",props);
        }catch (JSONException e){
            e.getMessage();
        }

        Intent intent = new Intent(activity, MainActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
