/*
 * Dialog button handler that closes the main activity together with the activities below it in its
 * task, through finishAffinity.
 */
package com.jallemex;

import android.content.DialogInterface;

class FinishAffinityDialogListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    FinishAffinityDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.activity.finishAffinity();
    }
}
