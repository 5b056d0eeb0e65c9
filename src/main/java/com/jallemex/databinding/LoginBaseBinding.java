/*
 * Exposes nine views as public final fields for a subclass to fill through the protected
 * constructor. That constructor forwards the component, root and field count to ViewDataBinding
 * and then stores each argument.
 */
package com.jallemex.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LoginBaseBinding extends ViewDataBinding {
    public final Button btnLogin;
    public final EditText edtPassword;
    public final EditText edtUserName;
    public final ImageView imgBack;
    public final LinearLayout linearClose;
    public final LinearLayout linearFb;
    /**
     * Declared with its fully qualified type because the class does not import LoginButton.
     */
    public final com.facebook.login.widget.LoginButton loginButton;
    public final TextView txtForgot;
    public final TextView txtSignUp;
    /**
     * A subclass must pass views in this parameter order. The two EditTexts share a type, and so
     * do the two LinearLayouts, so swapping either pair compiles but fills the wrong field.
     */
    protected LoginBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button btnLogin, EditText edtPassword, EditText edtUserName, ImageView imgBack,
        LinearLayout linearClose, LinearLayout linearFb, com.facebook.login.widget.LoginButton loginButton,
        TextView txtForgot, TextView txtSignUp) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLogin = btnLogin;
        this.edtPassword = edtPassword;
        this.edtUserName = edtUserName;
        this.imgBack = imgBack;
        this.linearClose = linearClose;
        this.linearFb = linearFb;
        this.loginButton = loginButton;
        this.txtForgot = txtForgot;
        this.txtSignUp = txtSignUp;
    }
}
