/*
 * Dialog button listener passed by AppUtils.showCloseAlert, which dismisses the dialog when
 * clicked.
 */
package com.jallemex.util;

import android.content.DialogInterface;

final class CloseMessageListener implements DialogInterface.OnClickListener{
    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        dialog.dismiss();//Simply dismiss the dialog.
    }
}
