/*
 * Applies the filter dialog's choices to MainActivity. It joins the checked category ids into a
 * comma-separated string, copies each saved filter setting into its live field, and tells the
 * filter listener. It then refreshes the filter icon and closes the dialog.
 */
package com.jallemex;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import java.util.List;

import com.jallemex.model.ImageListResponse;
import com.jallemex.multiSelectToggleGroup.MultiSelectToggleGroup;

class FilterApplyClickListener implements View.OnClickListener {
    final MainActivity activity;
    final MultiSelectToggleGroup categoryGroup;
    final Dialog dialog;

    FilterApplyClickListener(MainActivity activity, MultiSelectToggleGroup categoryGroup, Dialog dialog) {
        this.activity = activity;
        this.categoryGroup = categoryGroup;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The background is read as a ColorDrawable, which matches the setBackgroundColor calls in
        // FilterResetClickListener.
        ColorDrawable drawable = (ColorDrawable) activity.applyButton.getBackground();
        int color = drawable.getColor();
        int disabledColor = activity.getResources().getColor(R.color.divider);

        // The apply button is disabled while it shows the divider color
        if (color == disabledColor) {
            return;
        }

        activity.pickupOnly = true;

        StringBuffer filterBuffer = new StringBuffer();
        List<Integer> checkedIds = categoryGroup.getCheckedIds();

        // For example, checked ids 2 and 5 give "2,5", and any checked id sets hasSelectedFilters.
        for (Integer id : checkedIds) {
            if (filterBuffer.length() != 0) {
                filterBuffer.append(",");
            }
            filterBuffer.append(id.toString());
            activity.hasSelectedFilters = true;
        }

        activity.filterSearch = filterBuffer.toString();
        activity.selectedFilterIds = filterBuffer.toString();

        // A selection of only id 0 gives exactly "0", which counts as no filter. With nothing
        // checked, the string is empty and the flag keeps its earlier value.
        if (activity.filterSearch.equalsIgnoreCase("0")) {
            activity.hasSelectedFilters = false;
        }

        activity.filterMode = activity.savedFilterMode;
        // The live list is rebuilt from a clone of each saved item, so the two lists hold separate
        // item objects.
        activity.filters.clear();

        for (ImageListResponse.ImageItem item : activity.savedFilters) {
            try {
                activity.filters.add((ImageListResponse.ImageItem) item.clone());
            } catch (CloneNotSupportedException e) {
                // An item that cannot be cloned is left out of the live list.
                e.printStackTrace();
            }
        }

        activity.startTimeValue = activity.savedStartTime;
        activity.endTimeValue = activity.savedEndTime;
        activity.minHour = activity.savedMinHour;
        activity.maxHour = activity.savedMaxHour;

        // Runs after every live field is set, so the listener sees the complete new filter.
        activity.filterListener.onFilterChanged();

        activity.updateFilterIcon();
        activity.dismissDialog(dialog);
    }
}
