/*
 * Keeps twelve views of one layout (seven EditTexts, two Spinners, a LinearLayout, an ImageView
 * and a TextView) as public final fields. The protected constructor initialises ViewDataBinding
 * and then stores each argument once; the subclass maps inflated views to parameters.
 */
package com.jallemex.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ProfileEditBindingBase extends ViewDataBinding {
    public final EditText edtBirthday;
    public final EditText edtEmail;
    public final EditText edtFirstName;
    public final EditText edtLastName;
    public final EditText edtLocation;
    public final EditText edtMobile;
    public final EditText edtStreetAddress;
    public final Spinner spinnerGender;
    public final Spinner spinnerState;
    public final LinearLayout topPanel;
    /**
     * Typed ImageView; ProfileEditBinding fills it from the view with id txtCancel.
     */
    public final ImageView cancelButton;
    /**
     * Typed TextView; it is filled from the view with id txtSave.
     */
    public final TextView saveButton;

    protected ProfileEditBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , EditText edtBirthday
        , EditText edtEmail
        , EditText edtFirstName
        , EditText edtLastName
        , EditText edtLocation
        , EditText edtMobile
        , EditText edtStreetAddress
        , Spinner spinnerGender
        , Spinner spinnerState
        , LinearLayout topPanel
        , ImageView cancelButton
        , TextView saveButton
    ) {
        // Runs before the stores, as Java requires.
        super(_bindingComponent, _root, _localFieldCount);
        this.edtBirthday = edtBirthday;
        this.edtEmail = edtEmail;
        this.edtFirstName = edtFirstName;
        this.edtLastName = edtLastName;
        this.edtLocation = edtLocation;
        this.edtMobile = edtMobile;
        this.edtStreetAddress = edtStreetAddress;
        this.spinnerGender = spinnerGender;
        this.spinnerState = spinnerState;
        this.topPanel = topPanel;
        this.cancelButton = cancelButton;
        this.saveButton = saveButton;
    }

}
