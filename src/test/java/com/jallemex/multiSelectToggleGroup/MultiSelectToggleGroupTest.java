/*
 * Checks that the toggle group lets several children be checked at once and lists checked ids in
 * child order: toggle 1 (id 5) is checked before toggle 0 (id 0), yet the list reads 0, 5.
 */
package com.jallemex.multiSelectToggleGroup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MultiSelectToggleGroupTest {
    @Test
    public void checksAnyNumberInChildOrder() {
        Context ctx = RuntimeEnvironment.getApplication();
        MultiSelectToggleGroup group = new MultiSelectToggleGroup(ctx, null);
        FilterToggle[] toggles = new FilterToggle[3];
        for (int i = 0; i < 3; i++) {
            toggles[i] = new FilterToggle(ctx);
            // Only the first two toggles get ids, 0 and 5; the third is added with none.
            if (i < 2) toggles[i].setId(i * 5);
            group.addView(toggles[i]);
        }
        // View.NO_ID is -1, so the group must have given the third toggle an id of its own when it
        // was added.
        assertNotEquals(-1, toggles[2].getId());

        toggles[1].performClick();
        group.check(0);
        assertEquals(Arrays.asList(0, 5), group.getCheckedIds());
        // A second click unchecks toggle 1, leaving 0 and the third toggle's id.
        toggles[1].performClick();
        group.setChecked(toggles[2].getId(), true);
        assertEquals(Arrays.asList(0, toggles[2].getId()), group.getCheckedIds());
        group.clearCheck();
        assertEquals(Collections.emptyList(), group.getCheckedIds());
    }
}
