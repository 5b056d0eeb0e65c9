/*
 * Handles a tap on OnBoardingActivity's login view: commits splash_screen as true, opens
 * LoginActivity and finishes onboarding so Back does not return to it.
 */
package com.jallemex.onboard;

import android.content.Intent;
import android.view.View;

import com.jallemex.LoginActivity;

class LoginClickListener implements View.OnClickListener {
    final OnBoardingActivity activity;
    LoginClickListener(OnBoardingActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View view) {
        activity.prefsEditor.putBoolean("splash_screen", true).commit();
        Intent intent = new Intent(activity, LoginActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }

}
