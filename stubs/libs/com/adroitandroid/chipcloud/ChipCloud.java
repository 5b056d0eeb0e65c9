/*
 * Stand-in for ChipCloud (com.adroitandroid.chipcloud): a FlowLayout of chips, one per label,
 * set up through ChipCloud.Configure as the deal details screen does (colours, font, text size,
 * spacing, gravity, all-caps, mode). In Mode.MULTI a tap toggles a chip between its selected
 * and deselected colours.
 */
package com.adroitandroid.chipcloud;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

public class ChipCloud extends FlowLayout {

    /**
     * Only MULTI exists in this stub; the library's Mode also offers SINGLE, REQUIRED and NONE.
     */
    public enum Mode {
        MULTI
    }

    private int selectedColor;
    private int selectedFontColor;
    private int deselectedColor;
    private int deselectedFontColor;
    private Mode mode = Mode.MULTI;
    private boolean allCaps;
    private Typeface typeface;
    private int textSize;

    public ChipCloud(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    void setChips(String[] labels) {
        removeAllViews();
        if (labels == null) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        for (String label : labels) {
            final TextView chip = new TextView(getContext());
            chip.setText(label);
            chip.setAllCaps(allCaps);
            chip.setGravity(android.view.Gravity.CENTER);
            if (typeface != null) {
                chip.setTypeface(typeface);
            }
            if (textSize > 0) {
                chip.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            }
            chip.setPadding((int) (12 * density), (int) (6 * density), (int) (12 * density), (int) (6 * density));
            GradientDrawable background = new GradientDrawable();
            background.setCornerRadius(16 * density);
            chip.setBackground(background);
            paint(chip, false);
            if (mode == Mode.MULTI) {
                chip.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        paint(chip, !chip.isSelected());
                    }
                });
            }
            addView(chip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        requestLayout();
    }

    private void paint(TextView chip, boolean selected) {
        chip.setSelected(selected);
        ((GradientDrawable) chip.getBackground()).setColor(selected ? selectedColor : deselectedColor);
        chip.setTextColor(selected ? selectedFontColor : deselectedFontColor);
    }

    public static class Configure {
        private ChipCloud chipCloud;
        private Integer selectedColor;
        private Integer selectedFontColor;
        private Integer deselectedColor;
        private Integer deselectedFontColor;
        private String[] labels;
        private Mode mode;
        private Boolean allCaps;
        private Typeface typeface;
        private FlowLayout.Gravity gravity;
        private Integer textSize;
        private Integer verticalSpacing;
        private Integer minHorizontalSpacing;

        public Configure chipCloud(ChipCloud chipCloud) {
            this.chipCloud = chipCloud;
            return this;
        }

        public Configure selectedColor(int color) {
            this.selectedColor = color;
            return this;
        }

        public Configure selectedFontColor(int color) {
            this.selectedFontColor = color;
            return this;
        }

        public Configure deselectedColor(int color) {
            this.deselectedColor = color;
            return this;
        }

        public Configure deselectedFontColor(int color) {
            this.deselectedFontColor = color;
            return this;
        }

        public Configure labels(String[] labels) {
            this.labels = labels;
            return this;
        }

        public Configure mode(Mode mode) {
            this.mode = mode;
            return this;
        }

        public Configure allCaps(boolean allCaps) {
            this.allCaps = allCaps;
            return this;
        }

        public Configure typeface(Typeface typeface) {
            this.typeface = typeface;
            return this;
        }

        public Configure gravity(FlowLayout.Gravity gravity) {
            this.gravity = gravity;
            return this;
        }

        public Configure textSize(int pixels) {
            this.textSize = pixels;
            return this;
        }

        public Configure verticalSpacing(int pixels) {
            this.verticalSpacing = pixels;
            return this;
        }

        public Configure minHorizontalSpacing(int pixels) {
            this.minHorizontalSpacing = pixels;
            return this;
        }

        /** Applies the settings given to the chip cloud and fills it with one chip per label. */
        public ChipCloud build() {
            ChipCloud cloud = chipCloud;
            if (selectedColor != null) cloud.selectedColor = selectedColor;
            if (selectedFontColor != null) cloud.selectedFontColor = selectedFontColor;
            if (deselectedColor != null) cloud.deselectedColor = deselectedColor;
            if (deselectedFontColor != null) cloud.deselectedFontColor = deselectedFontColor;
            if (mode != null) cloud.mode = mode;
            if (allCaps != null) cloud.allCaps = allCaps;
            if (typeface != null) cloud.typeface = typeface;
            if (gravity != null) cloud.gravity = gravity;
            if (textSize != null) cloud.textSize = textSize;
            if (verticalSpacing != null) cloud.verticalSpacing = verticalSpacing;
            if (minHorizontalSpacing != null) cloud.minHorizontalSpacing = minHorizontalSpacing;
            cloud.setChips(labels);
            return cloud;
        }
    }
}
