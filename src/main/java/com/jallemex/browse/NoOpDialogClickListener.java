/*
 * Dialog button listener with an empty onClick, so the button does nothing beyond the dialog's own
 * dismissal.
 */
package com.jallemex.browse;

import android.content.DialogInterface;

class NoOpDialogClickListener implements DialogInterface.OnClickListener {
    final ImpactFragment fragment;

    NoOpDialogClickListener(ImpactFragment impactFragment) {
        this.fragment = impactFragment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
