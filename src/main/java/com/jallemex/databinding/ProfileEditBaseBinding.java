/*
 * Holds eight views as public final fields: six TextViews whose names start with edt, one
 * RelativeLayout and one Spinner. The protected constructor forwards the component, root and field
 * count to ViewDataBinding, then stores each view.
 */
package com.jallemex.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ProfileEditBaseBinding extends ViewDataBinding {
    public final TextView edtBirthday;
    public final TextView edtEmail;
    public final TextView edtFullName;
    public final TextView edtLocation;
    public final TextView edtMobile;
    public final TextView edtStreetAddress;
    public final RelativeLayout relMain;
    public final Spinner spinnerGender;
    /**
     * The six TextView parameters sit side by side, so a subclass that swaps two of them compiles
     * and fills the wrong field.
     */
    protected ProfileEditBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView edtBirthday, TextView edtEmail, TextView edtFullName, TextView edtLocation,
        TextView edtMobile, TextView edtStreetAddress, RelativeLayout relMain, Spinner spinnerGender) {
        super(_bindingComponent, _root, _localFieldCount);
        this.edtBirthday = edtBirthday;
        this.edtEmail = edtEmail;
        this.edtFullName = edtFullName;
        this.edtLocation = edtLocation;
        this.edtMobile = edtMobile;
        this.edtStreetAddress = edtStreetAddress;
        this.relMain = relMain;
        this.spinnerGender = spinnerGender;
    }
}
