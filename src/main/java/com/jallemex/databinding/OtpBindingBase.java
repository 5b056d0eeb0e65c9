/*
 * Keeps six views of one layout in public final fields, assigned once by the protected constructor
 * after ViewDataBinding is initialised; the subclass decides which inflated view goes to each
 * parameter.
 */
package com.jallemex.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class OtpBindingBase extends ViewDataBinding {
    public final Button btnNext;
    /**
     * The only EditText in this binding.
     */
    public final EditText edtOTP;
    public final ImageView imgBack;
    public final LinearLayout linearClose;
    public final TextView txtMobile;
    public final TextView txtResendCode;

    protected OtpBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnNext
        , EditText edtOTP
        , ImageView imgBack
        , LinearLayout linearClose
        , TextView txtMobile
        , TextView txtResendCode
    ) {
        // Must precede the field stores, as Java requires the superclass constructor call first.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnNext = btnNext;
        this.edtOTP = edtOTP;
        this.imgBack = imgBack;
        this.linearClose = linearClose;
        this.txtMobile = txtMobile;
        this.txtResendCode = txtResendCode;
    }

}
