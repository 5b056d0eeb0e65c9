package com.jallemex;

import android.view.View;

/**
 * Share button on the refer-a-friend screen. Opens the impact dialog.
 */
class ReferShareClickListener implements View.OnClickListener {
    final ReferFriendActivity activity;

    ReferShareClickListener(ReferFriendActivity referFriendActivity) {
        this.activity = referFriendActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.showImpactDialog();
    }
}
