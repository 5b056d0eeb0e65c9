/*
 * Stand-in for BottomBar's BottomBarTab (com.roughike.bottombar): one tab, its icon above its
 * title; a selected tab is drawn at full strength, the others faded.
 */
package com.roughike.bottombar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class BottomBarTab extends LinearLayout {
    private final ImageView iconView;
    private final TextView titleView;

    BottomBarTab(Context context, int id, Drawable icon, CharSequence title) {
        super(context);
        setId(id);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setClickable(true);
        iconView = new ImageView(context);
        iconView.setImageDrawable(icon);
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics());
        addView(iconView, new LayoutParams(size, size));
        titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        titleView.setGravity(Gravity.CENTER);
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setContentDescription(title);
        showSelected(false);
    }

    void showSelected(boolean selected) {
        setSelected(selected);
        float alpha = selected ? 1f : 0.45f;
        iconView.setAlpha(alpha);
        titleView.setAlpha(alpha);
    }
}
