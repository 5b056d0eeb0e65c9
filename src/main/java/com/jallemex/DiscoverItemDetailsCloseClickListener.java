/*
 * Closes the given dialog through the activity's hideFilterDialog when its close view is clicked.
 */
package com.jallemex;

import android.app.Dialog;
import android.view.View;

class DiscoverItemDetailsCloseClickListener implements View.OnClickListener {
    final DiscoverItemDetailsActivity activity;
    final Dialog dialog;

    DiscoverItemDetailsCloseClickListener(DiscoverItemDetailsActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        activity.hideFilterDialog(dialog);
    }
}
