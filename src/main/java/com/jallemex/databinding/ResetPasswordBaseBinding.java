/*
 * Holds ten views as public final fields for a subclass to fill through the protected constructor.
 * That constructor forwards the component, root and field count to ViewDataBinding before storing
 * each argument.
 */
package com.jallemex.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ResetPasswordBaseBinding extends ViewDataBinding {
    /**
     * Typed as a plain View, so any view class may be passed here.
     */
    public final View bottomIcon;
    public final Button btnResetPass;
    public final EditText edtEmail;
    public final EditText edtNewPass;
    public final EditText edtRetypePassword;
    public final EditText edtTempPassword;
    public final ImageView imgBack;
    public final RelativeLayout linearClose;
    public final LinearLayout linearPasswordChange;
    public final TextView txtPasswordInfo;
    /**
     * Four EditTexts sit in a row in this parameter list. A subclass that swaps two of them still
     * compiles but, for example, puts the view meant for edtTempPassword into edtNewPass.
     */
    protected ResetPasswordBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        View bottomIcon, Button btnResetPass, EditText edtEmail, EditText edtNewPass,
        EditText edtRetypePassword, EditText edtTempPassword, ImageView imgBack,
        RelativeLayout linearClose, LinearLayout linearPasswordChange, TextView txtPasswordInfo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomIcon = bottomIcon;
        this.btnResetPass = btnResetPass;
        this.edtEmail = edtEmail;
        this.edtNewPass = edtNewPass;
        this.edtRetypePassword = edtRetypePassword;
        this.edtTempPassword = edtTempPassword;
        this.imgBack = imgBack;
        this.linearClose = linearClose;
        this.linearPasswordChange = linearPasswordChange;
        this.txtPasswordInfo = txtPasswordInfo;
    }
}
