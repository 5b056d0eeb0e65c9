package com.jallemex.multiSelectToggleGroup;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.CompoundButton;

import com.jallemex.R;

/**
 * Base for toggle groups whose checkable children report check changes to setCheckedView; a
 * subclass decides what selecting or clearing one child means for the others.
 */
public abstract class CheckableToggleGroup extends ToggleGroupBase {

    /**
     * Both ids default to -1, meaning no view, when the layout attribute is absent.
     */
    protected int selectedId = -1;
    protected int emptyId = -1;
    private HierarchyForwarder hierarchyForwarder;
    private CompoundButton.OnCheckedChangeListener buttonTracker;
    private CheckableListener checkableTracker;

    public CheckableToggleGroup(Context context) {
        this(context, null);
    }

    public CheckableToggleGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.ToggleButtonGroup, 0, 0);
        try {
            selectedId = array.getResourceId(R.styleable.ToggleButtonGroup_tgSelectedId, -1);
            emptyId = array.getResourceId(R.styleable.ToggleButtonGroup_tgEmptyId, -1);
        } finally {
            // Recycled in finally so the TypedArray is returned even if reading an id throws.
            array.recycle();
        }
        // Create the listener and set it as the default on the underlying ViewGroup.
        initHierarchyListener();
    }

    /**
     * Creates the {@code HierarchyForwarder} and sets it as the default {@code OnHierarchyChangeListener}
     * that the underlying {@code ViewGroup} will use when forwarding {@code OnHierarchyChangeListener}
     * events. An {@code OnHierarchyChangeListener} set via {@code setOnHierarchyChangeListener} will
     * be treated as though it were the delegating listener.
     */
    private void initHierarchyListener() {
        // Must run before any child is added, or inflated children would never get a check
        // listener or a generated id.
        hierarchyForwarder = new HierarchyForwarder();
        // Sets the HierarchyForwarder as the default OnHierarchyChangeListener.
        super.setOnHierarchyChangeListener(hierarchyForwarder);
    }

    /**
     * Removes the check listener from the button.
     */
    private void detachButton(CompoundButton button) {
        // Clearing the listener stops a removed button from still calling back into this group.
        button.setOnCheckedChangeListener(null);
    }

    private void detachView(CheckableView view) {
        view.setOnCheckedChangeListener(null);
    }

    /**
     * Creates and associates a {@code CompoundButton.OnCheckedChangeListener} with the button.
     */
    private void setStateTracker(CompoundButton button) {
        // One listener instance is shared by every CompoundButton child and created lazily on the
        // first one.
        if (buttonTracker == null) {
            buttonTracker = new ButtonCheckListener();
        }
        button.setOnCheckedChangeListener(buttonTracker);
    }

    /**
     * Same lazy shared listener as for CompoundButton, but for CheckableView children.
     */
    private void setStateTracker(CheckableView view) {
        if (checkableTracker == null) {
            checkableTracker = new ViewCheckListener();
        }
        view.setOnCheckedChangeListener(checkableTracker);
    }

    /**
     * Ids must be set so findViewById in setCheckedById can locate the child; hashCode is not
     * guaranteed unique, so two children could collide on old APIs.
     */
    protected int generateId(View view) {
        // On API 17 and older, just use the hash code.
        return (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR1)
                // Otherwise generate an id that Android has reserved for us.
                ? view.hashCode() : ViewGroup.generateViewId();
    }

    /**
     * Does nothing when no child has the id or the view is not Checkable; setChecked may in turn
     * fire the check listener and reach setCheckedView.
     */
    protected void setCheckedById(int id, boolean checked) {
        View view = findViewById(id);
        if (view != null && view instanceof Checkable) {
            ((Checkable) view).setChecked(checked);
        }
    }

    /**
     * Called for every check change of a tracked child, including changes made through
     * setCheckedById.
     */
    protected abstract <T extends View & Checkable> void setCheckedView(T view, boolean newCheckedState);

    /**
     * Overridden so callers cannot replace the forwarder; their listener only receives events
     * after the forwarder has handled them, and null clears it.
     */
    @Override
    public void setOnHierarchyChangeListener(ViewGroup.OnHierarchyChangeListener listener) {
        // The provided listener is set as the delegate.
        hierarchyForwarder.delegate = listener;
    }

    /**
     * An {@code OnHierarchyChangeListener} responsible for listening to hierarchy changes,
     * and forwarding them to the delegate listener if one is set.
     */
    private class HierarchyForwarder implements ViewGroup.OnHierarchyChangeListener {
        /**
         * A listener that is notified when a child is added to or removed from this group.
         */
        private ViewGroup.OnHierarchyChangeListener delegate;

        public HierarchyForwarder() {
        }

        @Override
        public void onChildViewAdded(View parent, View child) {
            // Views added to nested groups are passed on to the delegate but get no id or tracker
            // here.
            if (parent == CheckableToggleGroup.this && child instanceof Checkable) {
                int id = child.getId();
                // Give the child a generated id if it has none.
                if (id == View.NO_ID) {
                    id = generateId(child);
                    child.setId(id);
                }
                // CheckableView is tested first, so a view that is both keeps only the
                // CheckableView listener.
                if (child instanceof CheckableView) {
                    setStateTracker((CheckableView) child);
                } else if (child instanceof CompoundButton) {
                    setStateTracker((CompoundButton) child);
                }
            }
            // Forwarded after the child is set up, so the delegate already sees its final id.
            if (delegate != null) {
                delegate.onChildViewAdded(parent, child);
            }

        }

        @Override
        public void onChildViewRemoved(View parent, View child) {
            if (parent == CheckableToggleGroup.this && child instanceof Checkable) {
                if (child instanceof CheckableView) {
                    detachView((CheckableView) child);
                } else if (child instanceof CompoundButton) {
                    detachButton((CompoundButton) child);
                }
            }
            if (delegate != null) {
                delegate.onChildViewRemoved(parent, child);
            }
        }
    }

    /**
     * Adapts CompoundButton callbacks into the group's single setCheckedView path.
     */
    private class ButtonCheckListener implements CompoundButton.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            setCheckedView(buttonView, isChecked);
        }


    }

    /**
     * Same adapter for CheckableView children.
     */
    private class ViewCheckListener implements CheckableListener {

        @Override
        public <T extends View & Checkable> void onCheckedChanged(T view, boolean isChecked) {
            setCheckedView(view, isChecked);
        }
    }
}
