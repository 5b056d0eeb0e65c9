/*
 * Builds and shows AlertDialogs for errors and notices. It records the visible dialog in
 * currentDialog so the next dialog from the same instance first dismisses the old one. The show*
 * convenience methods choose a message, button text and listener, then call showDialog, which
 * wraps the listener in DelegatingClickListener as the single positive button. showDialog and
 * showLoginDialog both style the message text after showing the dialog, with the app font,
 * a grey colour and left gravity.
 */
package com.jallemex.util;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.TextView;

import com.jallemex.R;

public class ErrorDialogHelper {
    public void showLoginDialog(Context context){

        // Dismissing a still-visible dialog keeps at most one dialog from this instance on screen.
        if(currentDialog!=null && currentDialog.isShowing()){
            currentDialog.dismiss();
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage("You are not logged in, please login/signup to perform this action.");
        // Login starts LoginActivity and Cancel does nothing, so both buttons rely on AlertDialog
        // closing itself after the click.
        builder.setPositiveButton("Login", new LoginClickListener(ErrorDialogHelper.this, context) )
                .setNeutralButton("Cancel", new NoOpClickListener(ErrorDialogHelper.this));

        currentDialog = builder.create();
        currentDialog.show();

        // Loads the app font for the message text
        Typeface typeface = androidx.core.content.res.ResourcesCompat.getFont(context, R.font.lineto_regular);
        // Styling runs after show() because the AlertDialog's message view is set up when the
        // dialog is first shown.
        TextView textView = currentDialog.findViewById(android.R.id.message);
        textView.setTextColor(Color.parseColor("#575757"));
        textView.setTypeface(typeface);
        if(textView!=null){
            textView.setGravity(Gravity.LEFT);
        }
    }

    /**
     * The dialog most recently shown by this instance, checked by the next show call so a visible
     * one can be dismissed.
     */
    public Dialog currentDialog;

    public void showMessage(Context context, String message){
        String btnText = "OK";
        // Shown by this instance, so its currentDialog is dismissed first and then updated. The
        // same applies to the other convenience methods.
        showDialog(context,message,btnText,
                new DismissClickListener(ErrorDialogHelper.this));
    }

    public void showErrorDialog(Context context, String message, String errorMessage){
        String btnText = context.getResources().getString(R.string.ok);
        showDialog(context,message,btnText,
                new LogoutClickListener(ErrorDialogHelper.this, errorMessage, context));
    }

    public void showDialog(Context context, String message, String btnText, DialogInterface.OnClickListener listener){

        // Any exception while building, showing or styling is printed and swallowed, so callers
        // never receive one from this method.
        try{

            if(currentDialog!=null && currentDialog.isShowing()){
                currentDialog.dismiss();
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(context);

            builder.setMessage(message);
            // The caller's listener is wrapped so that null is allowed. The button still closes
            // the dialog through AlertDialog's own handling.
            builder.setPositiveButton(btnText, new DelegatingClickListener(ErrorDialogHelper.this, listener));

            currentDialog = builder.create();
            // Touching outside the dialog does not close it. Back can still cancel it, because
            // setCancelable is left at its default.
            currentDialog.setCanceledOnTouchOutside(false);
            currentDialog.show();

            // Loads the app font for the message text
            Typeface typeface = androidx.core.content.res.ResourcesCompat.getFont(context, R.font.lineto_regular);
            TextView textView = currentDialog.findViewById(android.R.id.message);
            textView.setTextColor(Color.parseColor("#575757"));
            textView.setTypeface(typeface);
            if(textView!=null){
                textView.setGravity(Gravity.LEFT);
            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void showGenericError(Context context){
        String message = context.getResources().getString(R.string.something_wrong);
        String btnText = context.getResources().getString(R.string.ok);
        showDialog(context,message,btnText,
                new DismissErrorListener(ErrorDialogHelper.this));
    }

    public void showOkMessage(Context context, String message){
        String btnText = context.getResources().getString(R.string.ok);
        showDialog(context,message,btnText,
                new DismissOkListener(ErrorDialogHelper.this));
    }

}
