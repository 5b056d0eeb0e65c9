/*
 * Click handler for one option of MainActivity's multi-select filter group. It copies the option's
 * checked state into savedFilters at the same index and keeps option 0 from being checked
 * alongside any other option. It then refreshes the hint and the apply button from the saved
 * state.
 */
package com.jallemex;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.jallemex.multiSelectToggleGroup.FilterToggle;
import com.jallemex.multiSelectToggleGroup.MultiSelectToggleGroup;

class FilterOptionClickListener implements View.OnClickListener {
    final MainActivity activity;
    final CheckBox checkBox;
    final TextView hintView;
    final int index;
    final MultiSelectToggleGroup group;
    final FilterToggle option;

    FilterOptionClickListener(MainActivity mainActivity, int index, MultiSelectToggleGroup multiSelectToggleGroup, FilterToggle filterToggle, CheckBox checkBox, TextView textView) {
        this.activity = mainActivity;
        this.index = index;
        this.group = multiSelectToggleGroup;
        this.option = filterToggle;
        this.checkBox = checkBox;
        this.hintView = textView;
    }

    @Override
    public void onClick(View view) {
        // Option 0 works as a reset: clicking it unchecks everything, deselects every saved
        // filter, and leaves only option 0 checked and selected.
        if (this.index == 0) {
            this.group.clearCheck();
            for (int i = 0; i < this.activity.savedFilters.size(); i++) {
                this.activity.savedFilters.get(i).setSelected(false);
            }
            this.group.setChecked(this.activity.savedFilters.get(this.index).getItemId(),true);
            this.activity.savedFilters.get(0).setSelected(true);
        } else if (!this.option.isChecked()) {
            this.activity.savedFilters.get(this.index).setSelected(false);
        } else {
            this.activity.savedFilters.get(this.index).setSelected(true);
        }
        // With nothing or only the first option checked, fall back to the first option alone
        if (this.group.getCheckedIds().size() == 0 || (this.group.getCheckedIds().size() == 1 && this.group.getCheckedIds().get(0).intValue() == 0)) {
            this.group.clearCheck();
            for (int i2 = 0; i2 < this.activity.savedFilters.size(); i2++) {
                this.activity.savedFilters.get(i2).setSelected(false);
            }
            this.group.setChecked(this.activity.savedFilters.get(0).getItemId(),true);
            this.activity.savedFilters.get(0).setSelected(true);
        } else {
            // Example: with option 0 checked, ticking option 2 leaves two ids checked, so option 0
            // is unchecked here and deselected in savedFilters.
            this.group.setChecked(this.activity.savedFilters.get(0).getItemId(),false);
            this.activity.savedFilters.get(0).setSelected(false);
        }
        // The hint shows when anything differs from the defaults: the check box is ticked, the
        // minimum hour is above 0, the maximum is below 15, or the checked set is anything other
        // than the single id 0.
        this.hintView.setVisibility((this.checkBox.isChecked() || this.activity.savedMinHour > 0.0f || this.activity.savedMaxHour < 15.0f || this.group.getCheckedIds().size() != 1 || this.group.getCheckedIds().get(0).intValue() != 0) ? View.VISIBLE : View.GONE);
        // The apply button colours mirror PickupTimeRangeChangeListener, so the two listeners keep the
        // same look.
        if (this.activity.isFilterChanged()) {
            this.activity.applyButton.setBackgroundColor(this.activity.getResources().getColor(R.color.divider));
            this.activity.applyButton.setTextColor(this.activity.getResources().getColor(R.color.half_black));
            return;
        }
        this.activity.applyButton.setBackgroundColor(this.activity.getResources().getColor(R.color.filter_btn_clr));
        this.activity.applyButton.setTextColor(this.activity.getResources().getColor(R.color.white));
    }
}
