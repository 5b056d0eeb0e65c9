/*
 * Exposes thirteen views of one layout as public final fields, set once by the protected
 * constructor right after ViewDataBinding is initialised. The parameter order decides which
 * argument becomes which field, and PickupItemBinding passes its slots in that order.
 */
package com.jallemex.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class PickupItemBindingBase extends ViewDataBinding {
    public final Button btnContinue;
    public final ImageView imgBack;
    public final ImageView imgMinus;
    public final ImageView imgPlus;
    public final LinearLayout linearOzHarvest;
    public final LinearLayout linearSecondBite;
    public final TextView txtAddress;
    public final TextView txtDiscountedPrice;
    public final TextView txtItemCount;
    public final TextView txtItemName;
    public final TextView txtItemPickUpTime;
    public final TextView txtPhone;
    /**
     * Declared as ImageView and placed after txtPhone; PickupItemBinding fills it from the view
     * with id txtPopup.
     */
    public final ImageView imgPopup;

    protected PickupItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnContinue
        , ImageView imgBack
        , ImageView imgMinus
        , ImageView imgPlus
        , LinearLayout linearOzHarvest
        , LinearLayout linearSecondBite
        , TextView txtAddress
        , TextView txtDiscountedPrice
        , TextView txtItemCount
        , TextView txtItemName
        , TextView txtItemPickUpTime
        , TextView txtPhone
        , ImageView imgPopup
    ) {
        // The superclass call comes first; the assignments then copy each argument without checks.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnContinue = btnContinue;
        this.imgBack = imgBack;
        this.imgMinus = imgMinus;
        this.imgPlus = imgPlus;
        this.linearOzHarvest = linearOzHarvest;
        this.linearSecondBite = linearSecondBite;
        this.txtAddress = txtAddress;
        this.txtDiscountedPrice = txtDiscountedPrice;
        this.txtItemCount = txtItemCount;
        this.txtItemName = txtItemName;
        this.txtItemPickUpTime = txtItemPickUpTime;
        this.txtPhone = txtPhone;
        this.imgPopup = imgPopup;
    }

}
