/*
 * Dialog button handler that shows a new dialog from the stored builder, then starts a VIEW intent
 * on the stored URL from MainActivity.
 */
package com.jallemex;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class MainActivityBuilderListener implements DialogInterface.OnClickListener {

    final String url;
    final MainActivity activity;
    final AlertDialog.Builder builder;

    MainActivityBuilderListener(MainActivity activity, AlertDialog.Builder builder, String url) {
        this.activity = activity;
        this.builder = builder;
        this.url = url;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // Any exception, such as no app being able to handle the URL, is caught and only printed,
        // so the tap then does nothing further.
        try {
            this.builder.show();
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse(this.url));
            this.activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
