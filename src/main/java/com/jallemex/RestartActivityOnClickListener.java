/*
 * Dialog button listener that restarts ContactUsActivity: it keeps the current intent, finishes
 * the activity, then starts a new instance from that same intent.
 */
package com.jallemex;

import android.content.DialogInterface;
import android.content.Intent;

class RestartActivityOnClickListener implements DialogInterface.OnClickListener {
    final ContactUsActivity activity;

    RestartActivityOnClickListener(ContactUsActivity contactUsActivity) {
        this.activity = contactUsActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        Intent intent = this.activity.getIntent();
        this.activity.finish();
        this.activity.startActivity(intent);
    }
}
