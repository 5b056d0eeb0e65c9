/*
 * Leaves the order receipt for the main screen's order list, and closes the dialog it was attached
 * to.
 */
package com.jallemex;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

class OrderListNavigationListener implements View.OnClickListener {
    final ConfirmOrderActivity activity;
    final Dialog dialog;

    OrderListNavigationListener(ConfirmOrderActivity confirmOrderActivity, Dialog dialog) {
        this.activity = confirmOrderActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.activity, MainActivity.class);
        // This clears the existing back stack, so back does not return to the order screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // MainActivity receives "OrderList" in the "fragment" extra, which selects the screen it
        // shows.
        intent.putExtra("fragment", "OrderList");
        this.activity.startActivity(intent);
        // The dialog is dismissed after the new activity is started.
        this.dialog.dismiss();
    }
}
