/*
 * Selectable implementation that only holds a YourOrderActivity reference and declares no methods
 * of its own.
 */
package com.jallemex;

import com.jallemex.adapter.Selectable;

class YourOrderListener implements Selectable {
    final YourOrderActivity activity;

    YourOrderListener(YourOrderActivity yourOrderActivity) {
        this.activity = yourOrderActivity;
    }
}
