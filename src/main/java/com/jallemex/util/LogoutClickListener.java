/*
 * Dialog button listener built by showErrorDialog. When the stored message is "401", it
 * clears the saved user_id and restarts at LoginActivity in a fresh task. For any other message it
 * only dismisses the dialog.
 */
package com.jallemex.util;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.jallemex.LoginActivity;

class LogoutClickListener implements DialogInterface.OnClickListener{

    final ErrorDialogHelper dialogHelper;
    final Context context;
    final String message;

    LogoutClickListener(final ErrorDialogHelper dialogHelper, String message, Context context){
        this.dialogHelper = dialogHelper;
        this.message = message;
        this.context = context;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {

        // message must not be null because equals is called on it. The match is exact, so a value
        // such as " 401" with a space does not log the user out.
        if(message.equals("401")){
            AppUtils.putStringPref(context, "user_id", "");
            Intent intt = new Intent(context,LoginActivity.class);
            // NEW_TASK together with CLEAR_TASK removes the existing back stack, so back cannot
            // return to screens opened before logout.
            intt.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intt);
        }
        dialog.dismiss();
    }

}
