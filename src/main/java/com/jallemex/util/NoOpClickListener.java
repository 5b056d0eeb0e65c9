/*
 * Dialog button listener with an empty onClick, used for the Cancel button, so closing is left to
 * AlertDialog's own dismissal after a button click.
 */
package com.jallemex.util;

import android.content.DialogInterface;

class NoOpClickListener implements DialogInterface.OnClickListener{

    final ErrorDialogHelper dialogHelper;

    NoOpClickListener ( final ErrorDialogHelper dialogHelper){
        this.dialogHelper = dialogHelper;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {

    }
}
