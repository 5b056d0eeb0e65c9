/*
 * Keeps eight views of one layout (four EditTexts, a Button, an ImageView, a LinearLayout and a
 * TextView) as public final fields for FullNameSignUpBinding to fill. The protected constructor
 * initialises ViewDataBinding, then copies each argument once into the field of the same name.
 */
package com.jallemex.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SignUpBindingBase extends ViewDataBinding {
    public final Button btnSignUp;
    public final EditText edtEmail;
    /**
     * edtFullName comes between edtEmail and edtMobile in the parameter list, so its argument must
     * be passed third.
     */
    public final EditText edtFullName;
    public final EditText edtMobile;
    public final EditText edtPassword;
    public final ImageView imgClose;
    public final LinearLayout linearClose;
    public final TextView txtLogin;

    protected SignUpBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnSignUp
        , EditText edtEmail
        , EditText edtFullName
        , EditText edtMobile
        , EditText edtPassword
        , ImageView imgClose
        , LinearLayout linearClose
        , TextView txtLogin
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSignUp = btnSignUp;
        this.edtEmail = edtEmail;
        this.edtFullName = edtFullName;
        this.edtMobile = edtMobile;
        this.edtPassword = edtPassword;
        this.imgClose = imgClose;
        this.linearClose = linearClose;
        this.txtLogin = txtLogin;
    }

}
