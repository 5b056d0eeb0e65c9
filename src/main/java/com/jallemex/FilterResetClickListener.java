/*
 * Resets the filter dialog to its defaults. It clears the saved filter state on MainActivity,
 * unchecks the food-type boxes and widens the price bar to its full span. It then leaves only the
 * first filter item and category id 0 selected, and sets the apply button's colors from the
 * activity's isFilterChanged.
 */
package com.jallemex;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.jallemex.model.ImageListResponse;
import com.jallemex.multiSelectToggleGroup.MultiSelectToggleGroup;
import com.jaygoo.widget.RangeSeekBar;

/**
 * Holds the dialog's widgets so one click can reset them all together.
 */
class FilterResetClickListener implements View.OnClickListener {
    final MainActivity activity;
    final CheckBox vegCheck;
    final CheckBox nonVegCheck;
    final RangeSeekBar priceSeekBar;
    final MultiSelectToggleGroup categoryGroup;
    final TextView resultCountView;

    FilterResetClickListener(MainActivity activity,
                             CheckBox vegCheck,
                             CheckBox nonVegCheck,
                             RangeSeekBar priceSeekBar,
                             MultiSelectToggleGroup categoryGroup,
                             TextView resultCountView) {
        this.activity = activity;
        this.vegCheck = vegCheck;
        this.nonVegCheck = nonVegCheck;
        this.priceSeekBar = priceSeekBar;
        this.categoryGroup = categoryGroup;
        this.resultCountView = resultCountView;
    }

    @Override
    public void onClick(View v) {
        // Only the saved values are reset here; the live fields change when the apply button is
        // pressed.
        activity.filterState = 0;
        activity.pickupOnly = false;
        activity.savedFilterMode = 0;
        // The saved times and hours revert to their defaults, the full 0 to 15 span.
        activity.savedStartTime = MainActivity.defaultStartTime;
        activity.savedEndTime = MainActivity.defaultEndTime;
        activity.savedMinHour = 0.0F;
        activity.savedMaxHour = 15.0F;

        vegCheck.setChecked(false);
        nonVegCheck.setChecked(false);
        // The bar's full span matches the saved 0 to 15 hour defaults above.
        priceSeekBar.setProgress(0.0F, 15.0F);

        // Only the first filter option stays selected
        boolean firstItem = true;
        for (ImageListResponse.ImageItem item : activity.savedFilters) {
            if (firstItem) {
                item.setSelected(true);
                firstItem = false;
            } else {
                item.setSelected(false);
            }
        }

        categoryGroup.clearCheck();
        // Leaves category id 0 as the only checked id, which FilterApplyClickListener treats as no
        // category filter.
        categoryGroup.setChecked(0, true);

        // Run right after the reset, this test sees the default values.
        if (vegCheck.isChecked()
                || activity.savedMinHour > 0.0F
                || activity.savedMaxHour < 15.0F
                || categoryGroup.getCheckedIds().size() != 1
                || categoryGroup.getCheckedIds().get(0) != 0) {
            resultCountView.setVisibility(View.VISIBLE);
        } else {
            resultCountView.setVisibility(View.GONE);
        }

        // The color set here is what FilterApplyClickListener compares against: a divider
        // background makes apply return without doing anything.
        if (activity.isFilterChanged()) {
            activity.applyButton.setBackgroundColor(
                    activity.getResources().getColor(R.color.divider));
            activity.applyButton.setTextColor(
                    activity.getResources().getColor(R.color.half_black));
        } else {
            activity.applyButton.setBackgroundColor(
                    activity.getResources().getColor(R.color.filter_btn_clr));
            activity.applyButton.setTextColor(
                    activity.getResources().getColor(R.color.white));
        }
        // Runs last, so the result count is hidden whichever branch ran above.
        resultCountView.setVisibility(View.GONE);
    }
}
