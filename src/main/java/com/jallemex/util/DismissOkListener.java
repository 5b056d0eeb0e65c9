/*
 * Dialog button listener that dismisses its dialog on click. showOkMessage attaches it, through
 * DelegatingClickListener, to the OK button.
 */
package com.jallemex.util;

import android.content.DialogInterface;

class DismissOkListener implements DialogInterface.OnClickListener{

    final ErrorDialogHelper dialogHelper;

    DismissOkListener ( final ErrorDialogHelper dialogHelper){
        this.dialogHelper = dialogHelper;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        dialog.dismiss();
    }
}
