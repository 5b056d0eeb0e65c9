package com.jallemex;

import android.view.View;

import com.jallemex.util.ErrorDialogHelper;

/**
 * Tap on the SecondBite donation choice; shows the donation message in the standard message dialog, as
 * the info icon does.
 */
class YourOrderSecondBiteClickListener implements View.OnClickListener {
    final YourOrderActivity activity;

    YourOrderSecondBiteClickListener(YourOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ErrorDialogHelper dialogHelper = new ErrorDialogHelper();
        dialogHelper.showErrorDialog(activity, activity.getResources().getString(R.string.txt_preview_donation_popup), "200");
    }
}
