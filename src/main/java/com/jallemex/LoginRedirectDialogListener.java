package com.jallemex;

import android.content.DialogInterface;

/**
 * OK of the forgot-password alert; with redirect set it closes the screen, back to login.
 */
class LoginRedirectDialogListener implements DialogInterface.OnClickListener {
    final ForgotPasswordActivity activity;
    final boolean redirect;

    LoginRedirectDialogListener(ForgotPasswordActivity activity, boolean redirect) {
        this.activity = activity;
        this.redirect = redirect;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (redirect) {
            activity.finish();
        }
    }
}
