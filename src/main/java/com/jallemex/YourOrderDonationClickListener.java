/*
 * Shows the donation popup text in the shared message dialog, passing status code "200" as
 * ErrorDialogHelper expects.
 */
package com.jallemex;

import android.view.View;

import com.jallemex.util.ErrorDialogHelper;

class YourOrderDonationClickListener implements View.OnClickListener {
    final YourOrderActivity activity;

    YourOrderDonationClickListener(YourOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ErrorDialogHelper dialogHelper = new ErrorDialogHelper();
        dialogHelper.showErrorDialog(activity, activity.getResources().getString(R.string.txt_preview_donation_popup), "200");
    }
}
