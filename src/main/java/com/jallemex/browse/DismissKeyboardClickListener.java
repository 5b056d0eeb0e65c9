/*
 * Close handler for a DiscoverFragment dialog. It sets the activity's soft input mode to always
 * hidden so the keyboard does not stay up, then dismisses the dialog.
 */
package com.jallemex.browse;

import android.app.Dialog;
import android.view.View;
import android.view.WindowManager;

class DismissKeyboardClickListener implements View.OnClickListener {


    final DiscoverFragment owner;
    final Dialog dialog;

    DismissKeyboardClickListener(DiscoverFragment discoverFragment, Dialog dialog) {
        this.owner = discoverFragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        owner.activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        dialog.dismiss();
    }
}
