/*
 * A LinearLayoutManager whose onMeasure sizes the RecyclerView from its own items rather than from
 * the parent alone. Each item is measured in turn through measureChild, which writes into the
 * shared childSizes buffer that onMeasure reads straight after each call. Sizes are summed along
 * the scrolling axis, while the cross axis takes the first item's size. Any EXACTLY spec then
 * overrides the computed value before the result is set.
 */
package com.jallemex.util;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class MyLinearLayoutManager extends LinearLayoutManager {

    /**
     * Reused output buffer: index 0 holds the width and index 1 the height, both including
     * margins. Every measureChild call overwrites it.
     */
    private int[] childSizes = new int[2];

    // Measures the child at the given position and stores its size including margins in dimensions.
    private void measureChild(RecyclerView.Recycler recycler, int position, int widthSpec, int heightSpec, int[] dimensions) {
        View child = recycler.getViewForPosition(position);
        if (child != null) {
            RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec,
                    getPaddingLeft() + getPaddingRight() ,
                    p.width);
            final int childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec,
                    getPaddingTop() + getPaddingBottom(),
                    p.height);
            child.measure(childWidthSpec, childHeightSpec);
            // Margins are added after measuring so the stored size is the full space the item
            // occupies. The view is recycled straight away because it was fetched only to be
            // measured.
            dimensions[0] = child.getMeasuredWidth() + p.leftMargin + p.rightMargin;
            dimensions[1] = child.getMeasuredHeight() + p.bottomMargin + p.topMargin;
            recycler.recycleView(child);
        }
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        int width = 0;
        int height = 0;
        int count = getItemCount();
        int widthMode = View.MeasureSpec.getMode(widthSpec);
        int heightMode = View.MeasureSpec.getMode(heightSpec);
        int widthSize = View.MeasureSpec.getSize(widthSpec);
        int heightSize = View.MeasureSpec.getSize(heightSpec);

        for (int i = 0; i < count; i++)
        {
            measureChild(recycler, i, View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED), childSizes);

            // Example for a vertical list with three items 300 px wide and 100, 120 and 80 px
            // tall, margins zero: height sums to 300, and width is 300, taken from item 0 only.
            if(getOrientation() == HORIZONTAL) {
                width = width + childSizes[0];
                if(i == 0) {
                    height = childSizes[1];
                }
            } else {
                height = height + childSizes[1];
                if(i == 0) {
                    width = childSizes[0];
                }
            }
        }

        // Only an EXACTLY spec replaces the summed size. AT_MOST and UNSPECIFIED keep the summed
        // value, even when it exceeds the AT_MOST limit.
        if(widthMode == View.MeasureSpec.EXACTLY) {
            width = widthSize;
        }

        if(heightMode == View.MeasureSpec.EXACTLY) {
            height = heightSize;
        }

        setMeasuredDimension(width, height);
    }

    protected MyLinearLayoutManager() {
        super(null);
    }

}
