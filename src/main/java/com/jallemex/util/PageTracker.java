/*
 * Opens account and information screens. Each method builds a plain intent for one activity, with
 * no extras or flags, and starts it from the caller's context. Because no FLAG_ACTIVITY_NEW_TASK
 * is added, the context should be an Activity, since starting an activity from a non-Activity
 * context without that flag throws.
 */
package com.jallemex.util;

import android.content.Context;
import android.content.Intent;

import com.jallemex.AboutUsActivity;
import com.jallemex.ContactUsActivity;
import com.jallemex.MyDetailsActivity;
import com.jallemex.PaymentDetailsActivity;
import com.jallemex.SettingsActivity;
import com.jallemex.SignUpActivity;

public class PageTracker {

    public void openMyDetails(Context context, String origin) {

        Intent intent = new Intent(context, MyDetailsActivity.class);

        // The new screen is pushed onto the caller's task, so back returns to the caller.
        context.startActivity(intent);

    }

    public void openSignUp(Context context, String origin) {

        Intent intent = new Intent(context, SignUpActivity.class);

        context.startActivity(intent);
    }

    public void openContactUs(Context context, String origin) {

        Intent intent = new Intent(context, ContactUsActivity.class);

        context.startActivity(intent);

    }

    public void openAboutUs(Context context, String origin) {

        Intent intent = new Intent(context, AboutUsActivity.class);

        context.startActivity(intent);

    }

    public void openSettings(Context context, String origin) {

        Intent intent = new Intent(context, SettingsActivity.class);

        context.startActivity(intent);
    }

    public void openPaymentDetails(Context context, String origin) {

        Intent intent = new Intent(context, PaymentDetailsActivity.class);

        context.startActivity(intent);

    }
}
