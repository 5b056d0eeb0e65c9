/*
 * Dialog button listener that dismisses its dialog on click. showGenericError attaches it,
 * through DelegatingClickListener, to the generic error dialog's button.
 */
package com.jallemex.util;

import android.content.DialogInterface;

class DismissErrorListener implements DialogInterface.OnClickListener{

    final ErrorDialogHelper dialogHelper;

    DismissErrorListener ( final ErrorDialogHelper dialogHelper){
        this.dialogHelper = dialogHelper;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        dialog.dismiss();
    }
}
