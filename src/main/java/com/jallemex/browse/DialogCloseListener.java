/*
 * Closes the dialog it was built with when clicked; OrderFragment.showReceiptDialog attaches it to
 * the close icon.
 */
package com.jallemex.browse;

import android.app.Dialog;
import android.view.View;

class DialogCloseListener implements View.OnClickListener {


    final OrderFragment fragment;
    final Dialog dialog;

    DialogCloseListener(OrderFragment orderFragment, Dialog dialog) {
        this.fragment = orderFragment;
        this.dialog = dialog;
    }


    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
