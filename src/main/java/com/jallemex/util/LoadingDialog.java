/*
 * Shows and hides a single non-cancelable, untitled progress dialog for the given context. The
 * dialog is created lazily on the first show call and then reused. Repeated show calls
 * therefore never stack dialogs, and dismiss always hides that same instance.
 */
package com.jallemex.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.PorterDuff;
import android.view.Window;
import android.widget.ProgressBar;

import com.jallemex.R;

public class LoadingDialog {
    private Dialog progressDialog;
    private final Context context;

    public LoadingDialog(Context context){
        this.context = context;
    }

    /**
     * Builds the dialog from dialog_progress with no title bar and a transparent window
     * background. setCancelable(false) stops back and outside touches from closing it.
     */
    private Dialog createProgressDialog(Context mContext,String msg) {
        Dialog dialog = new Dialog(mContext,R.style.NewDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_progress);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        ProgressBar progressbar = dialog.findViewById(R.id.dialogProgressBar);

        // MULTIPLY with an opaque grey darkens the spinner's own colours toward grey.
        progressbar.getIndeterminateDrawable().setColorFilter(
                0xffaaaaaa, android.graphics.PorterDuff.Mode.MULTIPLY);
        return dialog;
    }

    public void dismiss() {
        try{
            if(progressDialog != null && progressDialog.isShowing()){
                progressDialog.dismiss();
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    public void show(String msg) {
        try{
            // Created once and kept, so the dialog stays bound to the context passed to the
            // constructor.
            if (progressDialog == null){
                progressDialog = createProgressDialog(context,msg);
            }
            if(progressDialog.isShowing()== false){
                progressDialog.show();
            }
        }catch (Exception ex){
            // Exceptions here are swallowed without being logged or printed.
            ex.getMessage();
        }
    }
}
