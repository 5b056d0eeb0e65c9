/*
 * Holds references to the views of a promo-code entry screen: the code input, a back image, an
 * apply text control and two linear containers. A subclass resolves them from the inflated layout,
 * and the final fields then stay fixed for the life of the binding.
 */
package com.jallemex.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractPromoCodeBinding extends ViewDataBinding {

    public final EditText edtAddPromoCode;
    public final ImageView imgBack;
    public final LinearLayout lnrMain;
    public final LinearLayout topPanel;
    public final TextView txtApply;


    /**
     * Passes the base arguments to ViewDataBinding before storing the five views.
     */
    protected AbstractPromoCodeBinding(Object bindingComponent, View root, int localFieldCount,
                                       EditText edtAddPromoCode, ImageView imgBack, LinearLayout lnrMain,
                                       LinearLayout topPanel, TextView txtApply) {
        super(bindingComponent, root, localFieldCount);
        this.edtAddPromoCode = edtAddPromoCode;
        this.imgBack = imgBack;
        this.lnrMain = lnrMain;
        this.topPanel = topPanel;
        this.txtApply = txtApply;

    }
}
