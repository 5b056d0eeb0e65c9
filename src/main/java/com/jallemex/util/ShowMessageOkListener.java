/*
 * Dialog button listener passed by AppUtils.showAlert, which dismisses the dialog when clicked.
 */
package com.jallemex.util;

import android.content.DialogInterface;

final class ShowMessageOkListener implements DialogInterface.OnClickListener{
    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        dialog.dismiss();//Simply dismiss the dialog.
    }
}
