/*
 * Supplies a dialog button handler for the discover item details screen. The handler reacts to no
 * button and keeps only the activity it was built with.
 */
package com.jallemex;

import android.content.DialogInterface;

class DiscoverDetailsDialogListener implements DialogInterface.OnClickListener {
    final DiscoverItemDetailsActivity activity;

    DiscoverDetailsDialogListener(DiscoverItemDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Intentionally does nothing
    }
}
