/*
 * Click handler for the given dialog. It opens MainActivity in a fresh task with the extra
 * "fragment" set to "OrderList", then dismisses the dialog, so earlier screens cannot be reached
 * with back.
 */
package com.jallemex;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

class OrderPaymentOrderListListener implements View.OnClickListener {
    final OrderPaymentActivity activity;
    final Dialog dialog;

    OrderPaymentOrderListListener(OrderPaymentActivity orderPaymentActivity, Dialog dialog) {
        this.activity = orderPaymentActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Intent mIntent = new Intent(this.activity, MainActivity.class);
        // Clears the back stack so payment screens cannot be revisited.
        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        mIntent.putExtra("fragment", "OrderList");
        this.activity.startActivity(mIntent);
        this.dialog.dismiss();
    }
}
