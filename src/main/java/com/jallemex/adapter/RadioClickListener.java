/*
 * Makes a tap anywhere on a pickup row act as a tap on its radio button by calling performClick,
 * which runs the button's own click listener.
 */
package com.jallemex.adapter;

import android.view.View;
import android.widget.RadioButton;

class RadioClickListener implements View.OnClickListener {
    final PickupTimeAdapter adapter;
    final RadioButton button;

    RadioClickListener(PickupTimeAdapter adapter, RadioButton button) {
        this.adapter = adapter;
        this.button = button;
    }

    @Override
    public void onClick(View view) {
        this.button.performClick();
    }
}
