/*
 * Holds five views as public final fields. The protected constructor forwards the component, root
 * and field count to ViewDataBinding, then stores each view.
 */
package com.jallemex.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class MobileChangeBaseBinding extends ViewDataBinding {
    public final EditText edtMobile;
    public final ImageView imgClose;
    public final RelativeLayout linearClose;
    public final ScrollView scrollMain;
    public final TextView txtMobileChange;
    /**
     * Every parameter has a different type, so a subclass that passes two views in swapped
     * positions fails to compile.
     */
    protected MobileChangeBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        EditText edtMobile, ImageView imgClose, RelativeLayout linearClose, ScrollView scrollMain,
        TextView txtMobileChange) {
        super(_bindingComponent, _root, _localFieldCount);
        this.edtMobile = edtMobile;
        this.imgClose = imgClose;
        this.linearClose = linearClose;
        this.scrollMain = scrollMain;
        this.txtMobileChange = txtMobileChange;
    }
}
