/*
 * Closes the dialog it was built with when clicked; OrderFragment.showReceiptDialog attaches it to
 * the "Order Collected!" label.
 */
package com.jallemex.browse;

import android.app.Dialog;
import android.view.View;

class DialogDismissListener implements View.OnClickListener {


    final OrderFragment fragment;
    final Dialog dialog;

    DialogDismissListener(OrderFragment orderFragment, Dialog dialog) {
        this.fragment = orderFragment;
        this.dialog = dialog;
    }


    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
