/*
 * Holds direct references to the views of a password-change screen: three password inputs, a close
 * image with its container, a scroll container and two text labels. A subclass resolves these
 * views from the inflated layout and passes them to the constructor. After that, screen code reads
 * and updates the views through the public final fields without looking them up.
 */
package com.jallemex.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractChangePasswordBinding extends ViewDataBinding {

    public final EditText edtCurrentPassword;
    public final EditText edtNewPassword;
    public final EditText edtRetypePassword;
    public final ImageView imgClose;
    public final RelativeLayout linearClose;
    public final ScrollView scrollView;
    public final TextView txtPassChange;
    public final TextView txtPasswordInfo;


    /**
     * Hands the component, root view and local field count to ViewDataBinding, then stores each
     * view argument once. Because the fields are final, the set of views cannot change for the
     * life of the binding.
     */
    protected AbstractChangePasswordBinding(Object bindingComponent, View root, int localFieldCount,
                                            EditText edtCurrentPass, EditText edtNewPass, EditText edtRetypePass, ImageView imgClose,
                                            RelativeLayout linearClose, ScrollView scrollView, TextView txtPassChange,
                                            TextView txtPasswordInfo) {
        super(bindingComponent, root, localFieldCount);
        this.edtCurrentPassword = edtCurrentPass;
        this.edtNewPassword = edtNewPass;
        this.edtRetypePassword = edtRetypePass;
        this.imgClose = imgClose;
        this.linearClose = linearClose;
        this.scrollView = scrollView;
        this.txtPassChange = txtPassChange;
        this.txtPasswordInfo = txtPasswordInfo;

    }


}
