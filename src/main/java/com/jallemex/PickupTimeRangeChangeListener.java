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
    public void onRangeChanged(RangeSeekBar rangeSeekBar, float f, float f2, boolean z) {
        // Only whole values are accepted; a fractional position snaps the thumbs below, and that
        // call reports the change again with whole values.
        if (((float) ((int) f)) - f == 0.0f && ((float) ((int) f2)) - f2 == 0.0f) {
            this.activity.savedStartTime = this.activity.formatFilterHours(f);
            this.activity.savedEndTime = this.activity.formatFilterHours(f2);
            // Shows the range as two formatted times, e.g. 2.0 and 9.0 become "<time of 2> - <time
            // of 9>".
            this.rangeText.setText(this.activity.formatFilterTime(Float.valueOf(f)) + " - " + this.activity.formatFilterTime(Float.valueOf(f2)));
            this.activity.savedMinHour = f;
            this.activity.savedMaxHour = f2;
            // The hint is shown when any filter differs from the default: checkbox on, start above
            // 0, end below 15, or a selection other than the first option alone.
            this.hintView.setVisibility((this.checkBox.isChecked() || this.activity.savedMinHour > 0.0f || this.activity.savedMaxHour < 15.0f || this.group.getCheckedIds().size() != 1 || this.group.getCheckedIds().get(0).intValue() != 0) ? View.VISIBLE : View.GONE);
            // A changed filter gives the apply button the divider and half-black colours;
            // otherwise it gets the filter button colour with white text.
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
        this.seekBar.setProgress(Math.round(f), Math.round(f2));
    }

    @Override
    public void onStartTrackingTouch(RangeSeekBar rangeSeekBar, boolean z) {
    }

    @Override
    public void onStopTrackingTouch(RangeSeekBar rangeSeekBar, boolean z) {
    }
}
