/*
 * Stand-in for RangeSeekBar's OnRangeChangedListener (com.jaygoo.widget): told the two values
 * after every change, and when a thumb is taken and let go.
 */
package com.jaygoo.widget;

public interface OnRangeChangedListener {
    void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser);

    void onStartTrackingTouch(RangeSeekBar view, boolean isLeft);

    void onStopTrackingTouch(RangeSeekBar view, boolean isLeft);
}
