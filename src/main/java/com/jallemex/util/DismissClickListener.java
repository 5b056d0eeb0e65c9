/*
 * Dialog button listener that dismisses the dialog it belongs to when clicked. It keeps a
 * reference to the ErrorDialogHelper that built it.
 */
package com.jallemex.util;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener{

    final ErrorDialogHelper dialogHelper;

    DismissClickListener ( final ErrorDialogHelper dialogHelper){
        this.dialogHelper = dialogHelper;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        dialog.dismiss();
    }
}
