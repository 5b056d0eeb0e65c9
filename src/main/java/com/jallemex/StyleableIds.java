package com.jallemex;

/**
 * Attribute sets read by the app's own views: ToggleButtonGroup holds the empty-id attribute at
 * index 0 and the selected-id attribute at index 1 (res/values/attrs.xml).
 */
public final class StyleableIds {
    public static final int[] ToggleButtonGroup = R.styleable.ToggleButtonGroup;
}
