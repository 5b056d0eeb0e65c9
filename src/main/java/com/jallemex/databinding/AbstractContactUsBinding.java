/*
 * Keeps references to the views of a contact form: first name, last name, email, phone and message
 * inputs, a subject spinner, a send text control, a back image with its close container, a title
 * row and a content container. A subclass binds these from the inflated layout. Screen code then
 * reads the inputs and attaches listeners through the fields.
 */
package com.jallemex.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractContactUsBinding extends ViewDataBinding {

    public final EditText edtEmail;
    public final EditText edtFirstName;
    public final EditText edtLastName;
    public final EditText edtMessage;
    public final EditText edtPhone;
    public final ImageView imgBack;
    public final RelativeLayout linearClose;
    public final LinearLayout linearContactUsTitle;
    public final LinearLayout scroller;
    public final Spinner spinnerSubject;
    public final TextView txtSend;


    /**
     * Forwards the first three arguments to ViewDataBinding and assigns each view argument to the
     * field of the same name. Parameter order, not field order, decides which view lands where.
     */
    protected AbstractContactUsBinding(Object bindingComponent, View root, int localFieldCount,
                                       EditText edtEmail, EditText edtFirstName, EditText edtLastName,
                                       EditText edtMessage, EditText edtPhone, ImageView imgBack,
                                       RelativeLayout linearClose, LinearLayout linearContactUsTitle,
                                       LinearLayout scroller, Spinner spinnerSubject, TextView txtSend) {
        super(bindingComponent, root, localFieldCount);
        this.edtEmail = edtEmail;
        this.edtFirstName = edtFirstName;
        this.edtLastName = edtLastName;
        this.edtMessage = edtMessage;
        this.edtPhone = edtPhone;
        this.imgBack = imgBack;
        this.linearClose = linearClose;
        this.linearContactUsTitle = linearContactUsTitle;
        this.scroller = scroller;
        this.spinnerSubject = spinnerSubject;
        this.txtSend = txtSend;

    }


}
