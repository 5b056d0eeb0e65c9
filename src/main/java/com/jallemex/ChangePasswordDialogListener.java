/*
 * Dialog button listener on the change-password screen; pressing the button runs the activity's
 * back handling through onBackPressed.
 */
package com.jallemex;

import android.content.DialogInterface;

class ChangePasswordDialogListener implements DialogInterface.OnClickListener {
    final ChangePasswordActivity activity;

    ChangePasswordDialogListener(ChangePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        activity.onBackPressed();
    }
}
