/*
 * Closes the dialog when its negative button is pressed and takes no other action.
 */
package com.jallemex;

import android.content.DialogInterface;

class DismissDialogClickListener implements DialogInterface.OnClickListener {
    final CardOptionsMenuListener parent;

    DismissDialogClickListener(CardOptionsMenuListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
