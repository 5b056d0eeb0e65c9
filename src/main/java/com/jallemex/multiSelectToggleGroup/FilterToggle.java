/*
 * A checkable chip made of a single TextView inside a frame. A boolean field holds the checked
 * state, at most one listener hears about real changes, and the state appears through the drawable
 * state that backgrounds can react to.
 */
package com.jallemex.multiSelectToggleGroup;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A text chip that flips its checked state on each tap, before its click listener runs, and
 * shows it through the checked drawable state.
 */
public class FilterToggle extends FrameLayout implements CheckableView {
    /**
     * The single state added to the drawable state while checked.
     */
    private static final int[] CHECKED_STATE = {android.R.attr.state_checked};
    private final TextView textView;
    private boolean checked;
    private CheckableListener listener;

    public FilterToggle(Context context) {
        super(context);
        textView = new TextView(context);
        addView(textView);
        setClickable(true);
    }

    public TextView getTextView() {
        return textView;
    }

    public void setText(CharSequence text) {
        textView.setText(text);
    }

    @Override
    public boolean performClick() {
        // Flips the state first, so a click listener that reads isChecked already sees the new
        // value.
        toggle();
        return super.performClick();
    }

    @Override
    public void setChecked(boolean checked) {
        // Returning early on no change means the listener fires only for real transitions, so a
        // listener that sets the same value again does not recurse.
        if (this.checked == checked) return;
        this.checked = checked;
        refreshDrawableState();
        if (listener != null) listener.onCheckedChanged(this, checked);
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    @Override
    public void setOnCheckedChangeListener(CheckableListener listener) {
        this.listener = listener;
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        // Asks the parent for one spare slot; mergeDrawableStates writes state_checked into it,
        // and without the extra slot the array might have no room.
        int[] state = super.onCreateDrawableState(extraSpace + 1);
        if (checked) mergeDrawableStates(state, CHECKED_STATE);
        return state;
    }
}
