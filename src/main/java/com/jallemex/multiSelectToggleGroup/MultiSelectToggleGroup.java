package com.jallemex.multiSelectToggleGroup;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

import java.util.ArrayList;
import java.util.List;

/**
 * A toggle group in which any number of children may be checked at once.
 */
public class MultiSelectToggleGroup extends CheckableToggleGroup {

    public MultiSelectToggleGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void check(int id) {
        setCheckedById(id, true);
    }

    public void setChecked(int id, boolean checked) {
        setCheckedById(id, checked);
    }

    public void clearCheck() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof Checkable) {
                ((Checkable) child).setChecked(false);
            }
        }
    }

    /**
     * The ids of the checked children, in child order.
     */
    public List<Integer> getCheckedIds() {
        List<Integer> ids = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof Checkable && ((Checkable) child).isChecked()) {
                ids.add(child.getId());
            }
        }
        return ids;
    }

    /**
     * Checking one child leaves the others as they are.
     */
    @Override
    protected <T extends View & Checkable> void setCheckedView(T view, boolean newCheckedState) {
    }
}
