package com.jallemex;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

/**
 * On a dialog button click, opens the login screen with the item's discoverId and productDetail as
 * extras. Both values are read from the activity at click time, not when the listener is built.
 */
class DiscoverLoginDialogListener implements DialogInterface.OnClickListener {
    final DiscoverItemDetailsActivity activity;
    final Context context;

    DiscoverLoginDialogListener(DiscoverItemDetailsActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("discoverID", activity.discoverId);
        intent.putExtra("productDetail", activity.productDetail);
        context.startActivity(intent);
    }
}
