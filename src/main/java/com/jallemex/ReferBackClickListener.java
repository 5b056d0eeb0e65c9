/*
 * Makes the refer-a-friend screen's back icon act the same as the system back button.
 */
package com.jallemex;

import android.view.View;

class ReferBackClickListener implements View.OnClickListener {
    final ReferFriendActivity activity;

    ReferBackClickListener(ReferFriendActivity referFriendActivity) {
        this.activity = referFriendActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.onBackPressed();
    }
}
