/*
 * Holds twelve views of one layout as public final fields so callers use them directly instead of
 * finding them by id. The protected constructor hands the component, root and local field count to
 * ViewDataBinding and then stores each view argument unchanged; the subclass chooses which
 * inflated view fills each parameter.
 */
package com.jallemex.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ListItemBindingBase extends ViewDataBinding {
    /**
     * ListItemBinding fills this from the view with id constraintLay_Click.
     */
    public final ConstraintLayout constraintLayout;
    public final ImageView imgItemImage;
    public final LinearLayout linearLayClick;
    public final LinearLayout linearLayClick2;
    public final TextView txtDiscountedPrice;
    public final TextView txtItemDistance;
    public final TextView txtItemLeft;
    public final TextView txtItemName;
    public final TextView txtItemPickUpTime;
    public final TextView txtItemType;
    public final TextView txtOriginalPrice;
    /**
     * Typed as plain View, so only View methods are available without a cast.
     */
    public final View viewDisable;

    protected ListItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout constraintLayout
        , ImageView imgItemImage
        , LinearLayout linearLayClick
        , LinearLayout linearLayClick2
        , TextView txtDiscountedPrice
        , TextView txtItemDistance
        , TextView txtItemLeft
        , TextView txtItemName
        , TextView txtItemPickUpTime
        , TextView txtItemType
        , TextView txtOriginalPrice
        , View viewDisable
    ) {
        // ViewDataBinding is initialised before the fields; as all are final, each is assigned
        // exactly once, here.
        super(_bindingComponent, _root, _localFieldCount);
        this.constraintLayout = constraintLayout;
        this.imgItemImage = imgItemImage;
        this.linearLayClick = linearLayClick;
        this.linearLayClick2 = linearLayClick2;
        this.txtDiscountedPrice = txtDiscountedPrice;
        this.txtItemDistance = txtItemDistance;
        this.txtItemLeft = txtItemLeft;
        this.txtItemName = txtItemName;
        this.txtItemPickUpTime = txtItemPickUpTime;
        this.txtItemType = txtItemType;
        this.txtOriginalPrice = txtOriginalPrice;
        this.viewDisable = viewDisable;
    }

}
