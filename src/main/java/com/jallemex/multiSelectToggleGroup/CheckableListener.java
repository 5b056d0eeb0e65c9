package com.jallemex.multiSelectToggleGroup;

import android.view.View;
import android.widget.Checkable;

/**
 * Told when a CheckableView's checked state changes.
 */
public interface CheckableListener {
    <T extends View & Checkable> void onCheckedChanged(T view, boolean isChecked);
}
