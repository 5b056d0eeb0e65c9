/*
 * Dialog button listener that starts LoginActivity from the stored context.
 * ErrorDialogHelper.showLoginDialog attaches it to the Login button, and the dialog closes
 * through AlertDialog's normal dismissal after a click.
 */
package com.jallemex.util;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.jallemex.LoginActivity;

class LoginClickListener implements DialogInterface.OnClickListener{

    final ErrorDialogHelper dialogHelper;
    final Context context;

    LoginClickListener(final ErrorDialogHelper dialogHelper, Context context){
        this.dialogHelper = dialogHelper;
        this.context = context;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {

        Intent int_Login = new Intent(context,LoginActivity.class);
        context.startActivity(int_Login);
    }

}
