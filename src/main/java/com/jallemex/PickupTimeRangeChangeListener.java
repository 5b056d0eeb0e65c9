/*
 * Only whole-number thumb positions are accepted; fractional ones are rounded back onto the seek
 * bar without touching any state. For a whole pair, it stores formatted start and end times and
 * the raw hours in MainActivity and writes the range label. It then updates the hint and apply
 * button with the same tests and colours as FilterOptionClickListener.
 */
package com.jallemex;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.jallemex.multiSelectToggleGroup.MultiSelectToggleGroup;
import com.jaygoo.widget.OnRangeChangedListener;
import com.jaygoo.widget.RangeSeekBar;

/**
 * Keeps the pickup time filter state in MainActivity in step with the range seek bar.
 */
class PickupTimeRangeChangeListener implements OnRangeChangedListener {
    final MainActivity activity;
    final CheckBox checkBox;
    final TextView hintView;
    final MultiSelectToggleGroup group;
    final RangeSeekBar seekBar;
    final TextView rangeText;

    PickupTimeRangeChangeListener(MainActivity mainActivity, RangeSeekBar rangeSeekBar, TextView textView, CheckBox checkBox, MultiSelectToggleGroup multiSelectToggleGroup, TextView textView2) {
        this.activity = mainActivity;
        this.seekBar = rangeSeekBar;
        this.rangeText = textView;
        this.checkBox = checkBox;
        this.group = multiSelectToggleGroup;
        this.hintView = textView2;
    }

    @Override
    public void onRangeChanged(RangeSeekBar rangeSeekBar, float leftValue, float rightValue, boolean isFromUser) {
        // The int cast drops any fraction, so the difference is zero only for whole values. For
        // example, 3.0 and 9.0 pass, while 3.4 fails and goes to the rounding below.
        if (((float) ((int) leftValue)) - leftValue == 0.0f && ((float) ((int) rightValue)) - rightValue == 0.0f) {
            // savedStartTime and savedEndTime take the formatFilterHours result, while the label
            // is built with formatFilterTime.
            this.activity.savedStartTime = this.activity.formatFilterHours(leftValue);
            this.activity.savedEndTime = this.activity.formatFilterHours(rightValue);
            this.rangeText.setText(this.activity.formatFilterTime(Float.valueOf(leftValue)) + " - " + this.activity.formatFilterTime(Float.valueOf(rightValue)));
            // The raw hours feed the hint test below, where a minimum above 0 or a maximum below
            // 15 counts as a narrowed range.
            this.activity.savedMinHour = leftValue;
            this.activity.savedMaxHour = rightValue;
            this.hintView.setVisibility((this.checkBox.isChecked() || this.activity.savedMinHour > 0.0f || this.activity.savedMaxHour < 15.0f || this.group.getCheckedIds().size() != 1 || this.group.getCheckedIds().get(0).intValue() != 0) ? View.VISIBLE : View.GONE);
            if (this.activity.isFilterChanged()) {
                this.activity.applyButton.setBackgroundColor(this.activity.getResources().getColor(R.color.divider));
                this.activity.applyButton.setTextColor(this.activity.getResources().getColor(R.color.half_black));
                return;
            }
            this.activity.applyButton.setBackgroundColor(this.activity.getResources().getColor(R.color.filter_btn_clr));
            this.activity.applyButton.setTextColor(this.activity.getResources().getColor(R.color.white));
            return;
        }
        // Snap the thumbs to whole values
        this.seekBar.setProgress(Math.round(leftValue), Math.round(rightValue));
    }

    @Override
    public void onStartTrackingTouch(RangeSeekBar rangeSeekBar, boolean isLeft) {
    }

    @Override
    public void onStopTrackingTouch(RangeSeekBar rangeSeekBar, boolean isLeft) {
    }
}
