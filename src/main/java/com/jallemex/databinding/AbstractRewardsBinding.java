/*
 * Exposes the text views of a rewards summary screen, plus their enclosing relative layout. The
 * text views cover reward points, redeemable amount, an impact reward and its note, saved money,
 * saved meals, total saved meals and a CO2 figure. A subclass finds the views in the inflated
 * layout and passes them in, and screen code writes the values through these fields.
 */
package com.jallemex.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractRewardsBinding extends ViewDataBinding {

    public final RelativeLayout relMain;
    public final TextView txtCo2;
    public final TextView txtImpactReward;
    public final TextView txtImpactRewardNote;
    public final TextView txtRedeemableAmount;
    public final TextView txtRewardPoints;
    public final TextView txtSavedMeal;
    public final TextView txtSavedMoney;
    public final TextView txtTotalSavedMeal;

    /**
     * Each argument is stored in the field of the same name, so all nine views must be supplied in
     * this parameter order.
     */
    protected AbstractRewardsBinding(Object bindingComponent, View root, int localFieldCount,
                                     RelativeLayout relMain, TextView txtCo2, TextView txtImpactReward,
                                     TextView txtImpactRewardNote, TextView txtRedeemableAmount, TextView txtRewardPoints,
                                     TextView txtSavedMeal, TextView txtSavedMoney, TextView txtTotalSavedMeal) {
        super(bindingComponent, root, localFieldCount);
        this.relMain = relMain;
        this.txtCo2 = txtCo2;
        this.txtImpactReward = txtImpactReward;
        this.txtImpactRewardNote = txtImpactRewardNote;
        this.txtRedeemableAmount = txtRedeemableAmount;
        this.txtRewardPoints = txtRewardPoints;
        this.txtSavedMeal = txtSavedMeal;
        this.txtSavedMoney = txtSavedMoney;
        this.txtTotalSavedMeal = txtTotalSavedMeal;
    }


}
