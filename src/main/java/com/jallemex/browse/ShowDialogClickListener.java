/*
 * Info icon click handler that opens the impact fragment's info dialog with whatever title and
 * message were last fetched.
 */
package com.jallemex.browse;

import android.view.View;

class ShowDialogClickListener implements View.OnClickListener {
    final ImpactFragment fragment;

    ShowDialogClickListener(ImpactFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.showDialog();
    }
}
