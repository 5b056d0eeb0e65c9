/*
 * Dialog button listener that closes the UserDetailsActivity held by the given
 * ProfileUpdateCallback, whichever button index it receives.
 */
package com.jallemex;

import android.content.DialogInterface;

class FinishOnDialogClickListener implements DialogInterface.OnClickListener {
    final ProfileUpdateCallback parent;

    FinishOnDialogClickListener(ProfileUpdateCallback profileUpdateCallback) {
        this.parent = profileUpdateCallback;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        this.parent.activity.finish();
    }
}
