/*
 * Runs after the splash screen and picks the next screen from a stored flag, then starts it and
 * finishes the splash activity.
 */
package com.jallemex;

import android.content.Intent;

import com.jallemex.onboard.OnBoardingActivity;

class SplashNavigationRunnable implements Runnable {
    final SplashActivity activity;

    SplashNavigationRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Intent intent;
        // Without the splash_screen flag, which defaults to false, onboarding is shown; once it is
        // set, the app goes straight to MainActivity.
        if (!this.activity.preferences.getBoolean("splash_screen", false)) {
            intent = new Intent(this.activity, OnBoardingActivity.class);
        } else {
            intent = new Intent(this.activity, MainActivity.class);
        }

        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        this.activity.startActivity(intent);
        this.activity.finish();
    }
}
