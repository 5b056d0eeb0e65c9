package com.jallemex.multiSelectToggleGroup;

import android.widget.Checkable;

/**
 * A checkable child that reports its check changes to the toggle group.
 */
public interface CheckableView extends Checkable {
    void setOnCheckedChangeListener(CheckableListener listener);
}
