/*
 * Handles the confirm button of the receipt dialog from OrderFragment.showCollectedDialog. It
 * closes that dialog first, then opens the yes/cancel prompt from confirmCollected for the same
 * order index.
 */
package com.jallemex.browse;

import android.app.Dialog;
import android.view.View;

class ConfirmCollectedClickListener implements View.OnClickListener {


    final OrderFragment fragment;
    final Dialog dialog;
    final Integer orderIndex;

    ConfirmCollectedClickListener(OrderFragment orderFragment, Dialog dialog, Integer i) {
        this.fragment = orderFragment;
        this.dialog = dialog;
        this.orderIndex = i;
    }


    @Override
    public void onClick(View view) {
        dialog.dismiss();
        fragment.confirmCollected(orderIndex);
    }
}
