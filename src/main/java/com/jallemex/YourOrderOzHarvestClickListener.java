package com.jallemex;

import android.view.View;

import com.jallemex.util.ErrorDialogHelper;

/**
 * Tap on the OzHarvest donation choice; shows the donation message in the standard message dialog, as
 * the info icon does.
 */
class YourOrderOzHarvestClickListener implements View.OnClickListener {
    final YourOrderActivity activity;

    YourOrderOzHarvestClickListener(YourOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ErrorDialogHelper dialogHelper = new ErrorDialogHelper();
        dialogHelper.showErrorDialog(activity, activity.getResources().getString(R.string.txt_preview_donation_popup), "200");
    }
}
