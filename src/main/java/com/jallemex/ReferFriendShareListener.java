package com.jallemex;

import android.content.Intent;
import android.view.View;

/**
 * Share button on the refer-a-friend screen: hands the referral text, which holds the code, to
 * the system share sheet.
 */
class ReferFriendShareListener implements View.OnClickListener {
    final ReferFriendActivity activity;

    ReferFriendShareListener(ReferFriendActivity referFriendActivity) {
        this.activity = referFriendActivity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, activity.binding.txtReferDesc.getText().toString());
        activity.startActivity(Intent.createChooser(intent, activity.getResources().getString(R.string.txt_share_using)));
    }
}
