/*
 * Click handler that resets MainActivity's pending saved* filter values and dismisses the given
 * dialog. Before resetting, hasSelectedFilters becomes true if any entry of filters is selected or
 * filterMode is 1.
 */
package com.jallemex;

import android.app.Dialog;
import android.view.View;

import com.jallemex.model.ImageListResponse;

import java.util.Iterator;

class ClearFiltersOnClickListener implements View.OnClickListener {
    final MainActivity activity;
    final Dialog dialog;

    ClearFiltersOnClickListener(MainActivity mainActivity, Dialog dialog) {
        this.activity = mainActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.activity.hasSelectedFilters = false;
        Iterator<ImageListResponse.ImageItem> it = this.activity.filters.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            if (it.next().getSelected()) {
                this.activity.hasSelectedFilters = true;
                break;
            }
        }
        if (!this.activity.hasSelectedFilters) {
            this.activity.hasSelectedFilters = this.activity.filterMode == 1;
        }
        // Only the saved* copies are reset; filters and filterMode keep their values, so the flag
        // computed above still reflects them.
        this.activity.savedFilterMode = 0;
        this.activity.savedFilters.clear();
        this.activity.savedStartTime = MainActivity.defaultStartTime;
        this.activity.savedEndTime = MainActivity.defaultEndTime;
        this.activity.savedMinHour = 0.0f;
        this.activity.savedMaxHour = 0.0f;
        this.activity.dismissDialog(this.dialog);
    }
}
