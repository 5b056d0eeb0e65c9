/*
 * Reacts to the filter checkbox on the main screen. It stores the checkbox state in the activity
 * and shows the filter hint when any filter differs from its default. It then recolours the apply
 * button according to the activity's isFilterChanged.
 */
package com.jallemex;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.jallemex.multiSelectToggleGroup.MultiSelectToggleGroup;

class MainActivityFilterClickListener implements View.OnClickListener {

    final CheckBox checkBox;
    final MainActivity activity;
    final TextView filterHint;
    final MultiSelectToggleGroup filterGroup;

    MainActivityFilterClickListener(MainActivity activity, CheckBox checkBox, MultiSelectToggleGroup filterGroup, TextView filterHint) {
        this.activity = activity;
        this.checkBox = checkBox;
        this.filterGroup = filterGroup;
        this.filterHint = filterHint;
    }

    public void onClick(View v) {
        if (checkBox.isChecked()) {
            this.activity.savedFilterMode = 1;
            this.activity.hasSelectedFilters = true;
        } else {
            this.activity.savedFilterMode = 0;
            this.activity.hasSelectedFilters = false;
        }
        // The hint stays hidden only when all four hold: the box is unchecked, the hour range is 0
        // to 15, and the group has exactly one checked id, equal to 0. The size test runs first,
        // so get(0) is never read on an empty list.
        if (checkBox.isChecked() ||
                this.activity.savedMinHour > 0.0f ||
                this.activity.savedMaxHour < 15.0f ||
                filterGroup.getCheckedIds().size() != 1 || this.filterGroup.getCheckedIds().get(0) != 0) {
            this.filterHint.setVisibility(View.VISIBLE);
        } else {
            this.filterHint.setVisibility(View.GONE);
        }

        if (this.activity.isFilterChanged()) {
            this.activity.applyButton.setBackgroundColor(this.activity.getResources().getColor(R.color.divider));
            this.activity.applyButton.setTextColor(this.activity.getResources().getColor(R.color.half_black));
        } else {
            this.activity.applyButton.setBackgroundColor(this.activity.getResources().getColor(R.color.filter_btn_clr));
            this.activity.applyButton.setTextColor(this.activity.getResources().getColor(R.color.white));
        }
    }
}
