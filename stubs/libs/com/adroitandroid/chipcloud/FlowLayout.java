/*
 * Stand-in for ChipCloud's FlowLayout (com.adroitandroid.chipcloud): lays its children out in
 * rows, starting a new row when the next child does not fit, with a minimum horizontal gap
 * between children and a vertical gap between rows. Rows start at the left (Gravity.LEFT, the
 * only placement the app asks for).
 */
package com.adroitandroid.chipcloud;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Measures and then places children in rows, with onLayout repeating onMeasure's wrapping test,
 * padding offset added, so the rows it places match the measured height; GONE children are skipped
 * in both. The gravity field is never read here, so rows always start at the left whatever it
 * holds.
 */
public class FlowLayout extends ViewGroup {

    public enum Gravity {
        LEFT
    }

    int minHorizontalSpacing;
    int verticalSpacing;
    Gravity gravity = Gravity.LEFT;

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int maxWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int childWidthSpec = MeasureSpec.makeMeasureSpec(Math.max(0, maxWidth),
                widthMode == MeasureSpec.UNSPECIFIED ? MeasureSpec.UNSPECIFIED : MeasureSpec.AT_MOST);
        int x = 0;
        int rowHeight = 0;
        int height = 0;
        int widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            child.measure(childWidthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int w = child.getMeasuredWidth();
            if (x > 0 && x + minHorizontalSpacing + w > maxWidth) {
                height += rowHeight + verticalSpacing;
                x = 0;
                rowHeight = 0;
            }
            x += (x > 0 ? minHorizontalSpacing : 0) + w;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
            widest = Math.max(widest, x);
        }
        height += rowHeight;
        int width = widthMode == MeasureSpec.EXACTLY ? MeasureSpec.getSize(widthMeasureSpec)
                : widest + getPaddingLeft() + getPaddingRight();
        if (widthMode == MeasureSpec.AT_MOST) {
            width = Math.min(width, MeasureSpec.getSize(widthMeasureSpec));
        }
        setMeasuredDimension(width, resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (x > getPaddingLeft() && x + minHorizontalSpacing + w > maxRight) {
                y += rowHeight + verticalSpacing;
                x = getPaddingLeft();
                rowHeight = 0;
            }
            if (x > getPaddingLeft()) {
                x += minHorizontalSpacing;
            }
            child.layout(x, y, x + w, y + h);
            x += w;
            rowHeight = Math.max(rowHeight, h);
        }
    }
}
