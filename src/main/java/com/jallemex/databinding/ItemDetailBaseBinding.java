/*
 * Holds final references to twenty-six views so callers can reach them as public fields. A
 * subclass passes each view to the protected constructor, which forwards the component, root and
 * local field count to ViewDataBinding and then stores every argument. The class never sets any
 * view values itself. Two parameters are stored under other names: discoverItemRefresh becomes
 * swipeRefresh and relMain becomes contentLayout.
 */
package com.jallemex.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.adroitandroid.chipcloud.ChipCloud;
import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ItemDetailBaseBinding extends ViewDataBinding {
    public final ChipCloud chipCloud;
    /**
     * Filled from the constructor parameter discoverItemRefresh, so this name and the view's id
     * differ.
     */
    public final SwipeRefreshLayout swipeRefresh;
    public final ImageView imgBack;
    public final ImageView imgItemTag;
    public final ImageView imgMinus;
    public final ImageView imgPlus;
    public final ImageView imgProduct;
    public final ImageView imgSaved;
    public final TextView itemPrice;
    public final LinearLayout linMap;
    public final LinearLayout linearCheckout;
    public final RelativeLayout linearSkip;
    /**
     * Filled from the constructor parameter relMain.
     */
    public final RelativeLayout contentLayout;
    public final ShimmerFrameLayout relShimmer;
    public final RelativeLayout relStatus;
    public final TextView txtAddress;
    public final TextView txtCheckOut;
    public final TextView txtDiscountedOffer;
    public final TextView txtDiscountedPrice;
    public final TextView txtItemCount;
    public final TextView txtItemDesc;
    public final TextView txtItemLeft;
    public final TextView txtItemName;
    public final TextView txtItemPickUpTime;
    public final TextView txtOriginalPrice;
    public final WebView webViewItemDesc;
    /**
     * Views arrive in this declaration order, not in slot order, so a subclass must pass each one
     * in exactly its position. Six ImageViews sit in a row and ten TextViews crowd the end, so a
     * swapped pair of the same type compiles and quietly fills the wrong field.
     */
    protected ItemDetailBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ChipCloud chipCloud, SwipeRefreshLayout discoverItemRefresh, ImageView imgBack,
        ImageView imgItemTag, ImageView imgMinus, ImageView imgPlus, ImageView imgProduct,
        ImageView imgSaved, TextView itemPrice, LinearLayout linMap, LinearLayout linearCheckout,
        RelativeLayout linearSkip, RelativeLayout relMain, ShimmerFrameLayout relShimmer,
        RelativeLayout relStatus, TextView txtAddress, TextView txtCheckOut,
        TextView txtDiscountedOffer, TextView txtDiscountedPrice, TextView txtItemCount,
        TextView txtItemDesc, TextView txtItemLeft, TextView txtItemName, TextView txtItemPickUpTime,
        TextView txtOriginalPrice, WebView webViewItemDesc) {
        // _localFieldCount tells the base class how many observable fields the subclass listens
        // to; ItemDetailBinding passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.chipCloud = chipCloud;
        this.swipeRefresh = discoverItemRefresh;
        this.imgBack = imgBack;
        this.imgItemTag = imgItemTag;
        this.imgMinus = imgMinus;
        this.imgPlus = imgPlus;
        this.imgProduct = imgProduct;
        this.imgSaved = imgSaved;
        this.itemPrice = itemPrice;
        this.linMap = linMap;
        this.linearCheckout = linearCheckout;
        this.linearSkip = linearSkip;
        this.contentLayout = relMain;
        this.relShimmer = relShimmer;
        this.relStatus = relStatus;
        this.txtAddress = txtAddress;
        this.txtCheckOut = txtCheckOut;
        this.txtDiscountedOffer = txtDiscountedOffer;
        this.txtDiscountedPrice = txtDiscountedPrice;
        this.txtItemCount = txtItemCount;
        this.txtItemDesc = txtItemDesc;
        this.txtItemLeft = txtItemLeft;
        this.txtItemName = txtItemName;
        this.txtItemPickUpTime = txtItemPickUpTime;
        this.txtOriginalPrice = txtOriginalPrice;
        this.webViewItemDesc = webViewItemDesc;
    }
}
