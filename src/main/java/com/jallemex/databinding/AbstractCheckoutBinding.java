/*
 * Exposes the views of a checkout screen as public final fields: a back image, a status area,
 * customer details, price lines (item price, transaction fee, discount, redeem, grand total), a
 * promo-code area and two buttons. The concrete subclass looks the views up in the inflated layout
 * once and passes them here. Callers then fill in totals and attach button listeners through these
 * references.
 */
package com.jallemex.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractCheckoutBinding extends ViewDataBinding {

    public final Button btnContinue;
    public final ImageView imgBack;
    public final Button linearApplyRewardOrPromo;
    public final LinearLayout linearPromoCode;
    public final RelativeLayout relStatus;
    public final FrameLayout rlBg;
    public final TextView txtFullName;
    public final TextView txtGrandTotal;
    public final TextView txtItemPrice;
    public final TextView txtNoOfServing;
    public final TextView txtPhone;
    /**
     * Takes the view passed as the txtPromoOrRewards constructor argument. The parameter and field
     * names differ, so go by argument position when changing the call.
     */
    public final TextView txtDiscount;
    public final TextView txtRedeem;
    /**
     * Takes the view passed as the txtTitlePromoOrRewards constructor argument.
     */
    public final TextView txtDiscountLabel;
    public final TextView txtTransactionFee;
    public final TextView txtUserEmail;


    /**
     * Sixteen views arrive here: two Buttons, an ImageView, a LinearLayout, a RelativeLayout, a
     * FrameLayout and ten TextViews. Each is stored by parameter position, so a subclass must pass
     * them in exactly this order.
     */
    protected AbstractCheckoutBinding(Object bindingComponent, View root, int localFieldCount,
                                      Button btnContinue, ImageView imgBack, Button linearApplyRewardOrPromo,
                                      LinearLayout linearPromoCode, RelativeLayout relStatus, FrameLayout rlBg,
                                      TextView txtFullName, TextView txtGrandTotal, TextView txtItemPrice,
                                      TextView txtNoOfServing, TextView txtPhone, TextView txtPromoOrRewards,
                                      TextView txtRedeem, TextView txtTitlePromoOrRewards, TextView txtTransactionFee,
                                      TextView txtUserEmail) {
        super(bindingComponent, root, localFieldCount);
        this.btnContinue = btnContinue;
        this.imgBack = imgBack;
        this.linearApplyRewardOrPromo = linearApplyRewardOrPromo;
        this.linearPromoCode = linearPromoCode;
        this.relStatus = relStatus;
        this.rlBg = rlBg;
        this.txtFullName = txtFullName;
        this.txtGrandTotal = txtGrandTotal;
        this.txtItemPrice = txtItemPrice;
        this.txtNoOfServing = txtNoOfServing;
        this.txtPhone = txtPhone;
        this.txtDiscount = txtPromoOrRewards;
        this.txtRedeem = txtRedeem;
        this.txtDiscountLabel = txtTitlePromoOrRewards;
        this.txtTransactionFee = txtTransactionFee;
        this.txtUserEmail = txtUserEmail;

    }


}
