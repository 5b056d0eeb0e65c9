package com.jallemex;

import android.view.View;

/**
 * Help icon on the refer-a-friend screen. Opens the impact dialog.
 */
class ReferHelpClickListener implements View.OnClickListener {
    final ReferFriendActivity activity;

    ReferHelpClickListener(ReferFriendActivity referFriendActivity) {
        this.activity = referFriendActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.showImpactDialog();
    }
}
