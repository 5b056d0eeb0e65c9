/*
 * Stand-in for RangeSeekBar's SeekBar (com.jaygoo.widget): one thumb of a RangeSeekBar, its
 * value and the indicator text shown above it while it is dragged.
 */
package com.jaygoo.widget;

public class SeekBar {
    float progress;
    String indicatorText;

    SeekBar(float progress) {
        this.progress = progress;
    }

    public float getProgress() {
        return progress;
    }

    public void setIndicatorText(String text) {
        this.indicatorText = text;
    }
}
