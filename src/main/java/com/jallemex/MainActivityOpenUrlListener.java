/*
 * Dialog button handler that sets MainActivity.updateShown and opens the stored URL with a VIEW
 * intent.
 */
package com.jallemex;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class MainActivityOpenUrlListener implements DialogInterface.OnClickListener {

    final String url;
    final MainActivity activity;

    MainActivityOpenUrlListener(MainActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // The flag is set before the launch attempt, so it stays set even when startActivity
        // throws.
        MainActivity.updateShown = true;
        try {
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse(this.url));
            this.activity.startActivity(intent);
            // The dialog is dismissed only after a successful launch; if startActivity throws, it
            // stays open.
            dialogInterface.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
