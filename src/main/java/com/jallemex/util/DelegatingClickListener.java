/*
 * Wraps another dialog click listener and forwards each click, with its dialog and button index,
 * to it. ErrorDialogHelper.showDialog installs it so that a null listener is tolerated and simply
 * does nothing.
 */
package com.jallemex.util;

import android.content.DialogInterface;

class DelegatingClickListener implements DialogInterface.OnClickListener{

    final ErrorDialogHelper dialogHelper;
    final DialogInterface.OnClickListener listener;

    DelegatingClickListener(final ErrorDialogHelper dialogHelper, final DialogInterface.OnClickListener listener){
        this.dialogHelper = dialogHelper;
        this.listener = listener;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        if(listener!=null){
            listener.onClick(dialog, which);
        }
    }
}
