/*
 * Dialog button listener that cancels its dialog rather than dismissing it, so any cancel listener
 * registered on the dialog also runs.
 */
package com.jallemex.util;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener{

    final LocationHelper helper;

    CancelClickListener(final LocationHelper helper){
        this.helper = helper;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which){
        dialog.cancel();
    }
}
