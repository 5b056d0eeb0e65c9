/*
 * Dialog button handler that sets MainActivity's static updateShown flag and closes the dialog
 * with no other action.
 */
package com.jallemex;

import android.content.DialogInterface;

class MainActivityDismissListener implements DialogInterface.OnClickListener {

    final MainActivity activity;

    MainActivityDismissListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int id) {
        MainActivity.updateShown = true;
        dialog.dismiss();
    }
}
