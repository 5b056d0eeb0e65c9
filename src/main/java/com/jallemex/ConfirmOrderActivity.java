/*
 * Checkout screen for one product, where the buyer picks a promo code or a reward tier and then
 * pays or places the order. onCreate reads the product and item count from the launching intent,
 * settles the credentials, and starts a price quote and a quiet reward-points fetch. The promo
 * dialog and the redeem dialog feed selections into applyPromocode and selectReward. Each of those
 * recomputes grandTotal from subtotal, clears the other kind of discount, and rewrites the
 * discount, total and pay-button text. The Continue button then places a zero-total order directly
 * or hands grandTotal and the discount details to OrderPaymentActivity. Several static fields
 * carry state between this screen and others and are reset in onCreate.
 */
package com.jallemex;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jallemex.adapter.CheckoutPromoAdapter;
import com.jallemex.adapter.RedeemAdapter;
import com.jallemex.databinding.AbstractCheckoutBinding;
import com.jallemex.model.ImageListResponse;
import com.jallemex.model.OrderListResponse;
import com.jallemex.model.ProductListResponse;
import com.jallemex.model.PromoResponse;
import com.jallemex.model.Rewards;
import com.jallemex.network.BaseApplication;
import com.jallemex.util.AppUtils;
import com.jallemex.util.LoadingDialog;
import com.jallemex.util.LocationHelper;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.inappmessaging.FirebaseInAppMessaging;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own click listener for the Continue, apply-reward-or-promo and redeem views; every
 * other listener is a separate class given this activity.
 */
public class ConfirmOrderActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Static, so it outlives any one instance; onCreate clears it, and selectReward copies it into
     * strSelectedPromocodeID.
     */
    public static String promocode = "";
    public static String selectedRewardPoints = "";
    public static String selectedAddress = "";
    /**
     * Static reward data; only index 0 is read, for its reward tier list and its points balance,
     * and onCreate replaces it with an empty list.
     */
    public static ArrayList<Rewards> rewardPoints;
    /**
     * Read only by the "P" branch of applyPromocode, which strips the first and last characters
     * before parsing the rest as a number.
     */
    public static String itemPriceLabel = "";
    /**
     * When set, onResume clears it and calls applyPromocode(0), returning the totals to the
     * undiscounted state.
     */
    public static boolean isRefresh = false;
    /**
     * Amount of the reward tier picked in the redeem dialog, as text.
     */
    public static String selectedRewardAmount = "";
    double longitude;
    LinearLayout bottomSheetLayout;
    BottomSheetBehavior mBottomSheetBehavior;
    FrameLayout backgroundLayout;
    TextView txtCloseBottomDialog;
    RecyclerView rvPromoList;
    private LinearLayoutManager layoutManager;
    CheckoutPromoAdapter promoAdapter;
    private Button btnApply;
    private TextView txtAvailablePromocode;
    RadioGroup radioGroup;
    ArrayList<RadioButton> radioArrayList;
    List<PromoResponse.PromoCode> promoCodes;
    AbstractCheckoutBinding binding;
    private ProductListResponse.Product productDetail;
    LoadingDialog loadingDialog;
    private GestureDetector gestureDetector;
    MixpanelAPI mixpanelTracker;
    RedeemAdapter redeemAdapter;
    LinearLayout overlayLayout;
    Context context;
    LocationHelper locationHelper;
    double latitude;
    private Integer itemCount = 0;
    private String pickUpTime = "";
    /**
     * grandTotal is the payable amount shown and sent on, defaultTotal is shown whenever no
     * discount is active, and subtotal is the base every discount is subtracted from; all start at
     * zero.
     */
    Double grandTotal = (double) 0, defaultTotal = (double) 0, subtotal = (double) 0;
    String productId = "";
    /**
     * placeOrder and onClick each build their own local promo id from promoSelection instead of
     * reading this field.
     */
    public String strSelectedPromocodeID = "";
    /**
     * Points of the chosen reward tier as text; it is emptied whenever a promo is applied or the
     * "none" tier is picked, and is sent with the order and to the payment screen.
     */
    public String redeemPoints = "";
    List<ImageListResponse.ImageItem> cartItems = new ArrayList<ImageListResponse.ImageItem>();
    /**
     * One listener instance is shared by every RedeemAdapter this screen builds, so reward taps
     * from either dialog reach the same activity.
     */
    private RedeemAdapter.RedeemSelectionListener rewardSelectListener = new RewardSelectionCallback(this);
    String logTag = "ConfirmOrder";
    /**
     * Filled in onCreate, either from the stored login or, for a signed-out user, from string
     * resources with userId "0".
     */
    private String secretKey = "", authToken = "", userId = "";
    /**
     * Index into promoCodes, where 0 is the "no promo" entry and -1 means a reward or nothing is
     * selected; rewardSelection is the same for the reward tier list.
     */
    int promoSelection = -1;
    int rewardSelection = -1;
    /**
     * Handed to the promo and reward adapters as their initial selection.
     */
    int promoPos = -1, rewardPointsPos = -1;
    /**
     * Kept so a second showPromoDialog call can dismiss the first and onBackPressed can close it.
     */
    Dialog dialogPromoCode = null;

    public ConfirmOrderActivity() {
    }

    /**
     * Restyles the first two tabs of a TabLayout; the tab views are the children of the
     * TabLayout's first child. Each tab's padding is read before the background swap and written
     * back afterwards, because setting a background drawable can replace a view's padding with the
     * drawable's own. Runs only on API 17 and up, where the start/end padding getters exist.
     */
    void applyTabBackgrounds(final int left, final int right, TabLayout tabLayout) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            ViewGroup slidingTabStrip = (ViewGroup) tabLayout.getChildAt(0);

            View tabLeft = slidingTabStrip.getChildAt(0);
            View tabRight = slidingTabStrip.getChildAt(1);

            if (tabLeft != null) {
                int paddingLeft = tabLeft.getPaddingStart();
                int paddingTop = tabLeft.getPaddingTop();
                int paddingRight = tabLeft.getPaddingEnd();
                int paddingBottom = tabLeft.getPaddingBottom();

                ViewCompat.setBackground(tabLeft, AppCompatResources.getDrawable(tabLeft.getContext(), left));
                ViewCompat.setPaddingRelative(tabLeft, paddingLeft, paddingTop, paddingRight, paddingBottom);
            }

            if (tabRight != null) {
                int paddingLeft = tabRight.getPaddingStart();
                int paddingTop = tabRight.getPaddingTop();
                int paddingRight = tabRight.getPaddingEnd();
                int paddingBottom = tabRight.getPaddingBottom();

                ViewCompat.setBackground(tabRight, AppCompatResources.getDrawable(tabRight.getContext(), right));
                ViewCompat.setPaddingRelative(tabRight, paddingLeft, paddingTop, paddingRight, paddingBottom);
            }
        }
    }

    /**
     * Only toggles binding.linearPromoCode; GONE removes the row from layout rather than leaving a
     * blank gap.
     */
    private void setBottomBarVisible(boolean isVisible) {
        int visibility = isVisible ? View.VISIBLE : View.GONE;
        binding.linearPromoCode.setVisibility(visibility);
    }

    /**
     * Applies promo entry promoSelection and resets any reward tier, so only one discount is
     * active at a time. The reward reset at the top happens before the type and amount checks, so
     * a promo with a null type or empty amount still clears the reward but returns leaving the old
     * totals on screen. An index equal to or past promoCodes.size() changes nothing.
     */
    void applyPromocode(final int promoSelection) {
        if (promoSelection < promoCodes.size()) {
            redeemPoints = "";
            this.promoSelection = promoSelection;
            rewardSelection = -1;

            // Unchecks every reward tier so the rewards tab no longer shows one as chosen.
            if (rewardPoints != null && rewardPoints.size() > 0 && rewardPoints.get(0).getRewardList() != null && rewardPoints.get(0).getRewardList().size() > 0) {
                for (int i = 0; i < rewardPoints.get(0).getRewardList().size(); i++) {
                    rewardPoints.get(0).getRewardList().get(i).setChecked(false);
                }
            }
            // Entry 0 means no promo: the discount shows $0.00 in the neutral colour and both
            // total and button fall back to defaultTotal.
            if (promoSelection == 0) {
                binding.txtDiscount.setText("$" + "0.00");
                binding.txtDiscount.setTextColor(getResources().getColor(R.color.discover));
                binding.txtGrandTotal.setText("$" + String.format("%.2f", defaultTotal));
                binding.btnContinue.setText("PAY $" + String.format("%.2f", defaultTotal));
                grandTotal = defaultTotal;
                setBottomBarVisible(false);
            } else {
                if (promoCodes.get(promoSelection).getType() != null) {
                    // "F" takes a fixed amount off. With subtotal 12.00 and amount "15",
                    // grandTotal is -3.00, clamped to 0, so the discount reads "-$15.00" and the
                    // button "PAY $0.00".
                    if (promoCodes.get(promoSelection).getType().equalsIgnoreCase("F")) {
                        String pricePromo = promoCodes.get(promoSelection).getAmount();
                        if (pricePromo != null && !pricePromo.isEmpty()) {
                            grandTotal = (subtotal - Double.parseDouble(pricePromo));
                            binding.txtDiscount.setText("-$" + String.format("%.2f", Double.parseDouble(pricePromo)));
                            binding.txtDiscount.setTextColor(getResources().getColor(R.color.colorPrimary));
                            binding.txtDiscountLabel.setText("Promo:");
                            if (grandTotal < 0) {
                                grandTotal = (double) 0;
                            }
                            binding.txtGrandTotal.setText("$" + String.format("%.2f", grandTotal));
                            binding.btnContinue.setText("PAY $" + String.format("%.2f", grandTotal));
                            setBottomBarVisible(true);
                        } else {
                            return;
                        }
                    } else if (promoCodes.get(promoSelection).getType().equalsIgnoreCase("P")) {
                        double itemPriceValue = 0;
                        if (itemPriceLabel != null && !itemPriceLabel.isEmpty()) {
                            // the first and last characters wrap the number
                            itemPriceValue = Double.parseDouble(itemPriceLabel.substring(1, (itemPriceLabel.length() - 1)));
                        }
                        // If itemPriceLabel is empty, itemPriceValue stays 0, so a "P"
                        // promo takes nothing off.
                        double promoDiscountValue = 0;

                        String pricePromo = promoCodes.get(promoSelection).getAmount();
                        if (pricePromo != null && !pricePromo.isEmpty()) {
                            // The product is the promo amount times itemPriceValue/100, not the
                            // subtotal times a percentage.
                            promoDiscountValue = ((itemPriceValue / 100) * Double.parseDouble(pricePromo));
                            // Clamped just below, as in the "F" branch, so the displayed total
                            // never goes negative.
                            grandTotal = (subtotal - promoDiscountValue);
                            binding.txtDiscount.setText("-$" + String.format("%.2f", promoDiscountValue));
                            binding.txtDiscount.setTextColor(getResources().getColor(R.color.colorPrimary));
                            binding.txtDiscountLabel.setText("Promo:");
                            if (grandTotal < 0) {
                                grandTotal = (double) 0;
                            }
                            binding.txtGrandTotal.setText("$" + String.format("%.2f", grandTotal));
                            binding.btnContinue.setText("PAY $" + String.format("%.2f", grandTotal));
                            setBottomBarVisible(true);
                        } else {
                            return;
                        }
                    }
                } else {
                    return;
                }
            }
        }
    }

    /**
     * Builds the full-screen promo and rewards dialog afresh on each call, closing any earlier one
     * first. The promo tab starts selected with its panel shown and the rewards panel hidden. Each
     * panel shows either its list with an apply button, or an empty-state layout when there is
     * nothing to list. The tab listener switches panels, and the apply buttons route back into
     * this activity's coupon and reward methods.
     */
    public void showPromoDialog() {
        if (dialogPromoCode != null) {
            if (dialogPromoCode.isShowing()) {
                dialogPromoCode.dismiss();
            }
        }
        dialogPromoCode = new Dialog(ConfirmOrderActivity.this, R.style.NewDialogFilter);
        dialogPromoCode.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogPromoCode.setContentView(R.layout.bottom_dialog_promo_and_redeem);
        dialogPromoCode.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialogPromoCode.setCanceledOnTouchOutside(true);
        dialogPromoCode.setCancelable(true);
        TextView txtAvailableOffers = dialogPromoCode.findViewById(R.id.txtAvailablePromocode);
        TextView txtAddPromoCode = dialogPromoCode.findViewById(R.id.txtAdd);
        TextView txtClose = dialogPromoCode.findViewById(R.id.txtClose);
        TabLayout tab = dialogPromoCode.findViewById(R.id.tabLayoutPromoOrRedeem);
        RelativeLayout promoCodeMain = dialogPromoCode.findViewById(R.id.linearPromoCodeMain);
        RecyclerView rPromocode = dialogPromoCode.findViewById(R.id.recyclerPromocode);
        LinearLayout linearNoPromocode = dialogPromoCode.findViewById(R.id.linearNoPromocodes);
        RelativeLayout rRedeemMain = dialogPromoCode.findViewById(R.id.relativeRedeemPointsMain);
        RecyclerView rRedeem = dialogPromoCode.findViewById(R.id.recyclerRedeemPoints);
        LinearLayout linearRedeem = dialogPromoCode.findViewById(R.id.linearNoRedeemPoints);
        TextView txtTitle = dialogPromoCode.findViewById(R.id.txtRewardPointsTitle);
        LinearLayout youHavePointsLayout = dialogPromoCode.findViewById(R.id.linearYouHavePoints);
        TextView tvYouHavePoints = dialogPromoCode.findViewById(R.id.txtRewardUser);
        TextView txtRewardTarif = dialogPromoCode.findViewById(R.id.txtRewardUser2);
        Button btnApplyPoints = dialogPromoCode.findViewById(R.id.btnRewardApply);
        Button btnCouponApply = dialogPromoCode.findViewById(R.id.btnCouponApply);
        // Assumes the layout already defines two tabs; only their labels are set here.
        tab.getTabAt(0).setText("Promo Code");
        tab.getTabAt(1).setText("Rewards Points");
        applyTabBackgrounds(R.drawable.tab_left_select, R.drawable.tab_right_unselect, tab);
        tab.setTabTextColors(context.getResources().getColor(R.color.black), context.getResources().getColor(R.color.white));
        layoutManager = new LinearLayoutManager(ConfirmOrderActivity.this);
        rPromocode.setLayoutManager(layoutManager);
        rRedeem.setLayoutManager(new LinearLayoutManager(ConfirmOrderActivity.this));
        promoCodeMain.setVisibility(View.VISIBLE);
        rRedeemMain.setVisibility(View.GONE);
        txtAddPromoCode.setVisibility(View.VISIBLE);
        // Zero or one code gives the singular heading, two or more the plural.
        String title = promoCodes.size() <= 1 ? "Available Promo Code" : "Available Promo Codes";
        txtAvailableOffers.setText(title);
        if (promoCodes != null && promoCodes.size() > 0) {
            // The adapter is rebuilt each time with promoPos, so the list opens with that entry
            // marked.
            promoAdapter = new CheckoutPromoAdapter(ConfirmOrderActivity.this, promoCodes, promoPos);
            rPromocode.setAdapter(promoAdapter);
            rPromocode.setVisibility(View.VISIBLE);
            linearNoPromocode.setVisibility(View.GONE);
            txtAvailableOffers.setVisibility(View.VISIBLE);
            btnCouponApply.setVisibility(View.VISIBLE);
        } else {
            rPromocode.setVisibility(View.GONE);
            linearNoPromocode.setVisibility(View.VISIBLE);
            txtAvailableOffers.setVisibility(View.GONE);
            btnCouponApply.setVisibility(View.GONE);
        }
        // Rewards are listed only when entry 0 has a non-empty tier list; the balance line uses
        // that entry's points.
        if (rewardPoints != null && rewardPoints.size() > 0 && rewardPoints.get(0).getRewardList() != null && rewardPoints.get(0).getRewardList().size() > 0) {
            redeemAdapter = new RedeemAdapter(context, rewardPoints.get(0).getRewardList(), rewardSelectListener, rewardPointsPos);
            rRedeem.setAdapter(redeemAdapter);
            rRedeem.setVisibility(View.VISIBLE);
            linearRedeem.setVisibility(View.GONE);
            txtTitle.setVisibility(View.VISIBLE);
            youHavePointsLayout.setVisibility(View.VISIBLE);
            tvYouHavePoints.setText("you have " + rewardPoints.get(0).getPoints() + " points available to use.");
            btnApplyPoints.setVisibility(View.VISIBLE);
        } else {
            rRedeem.setVisibility(View.GONE);
            linearRedeem.setVisibility(View.VISIBLE);
            rRedeem.setVisibility(View.GONE);
            txtTitle.setVisibility(View.GONE);
            youHavePointsLayout.setVisibility(View.GONE);
            btnApplyPoints.setVisibility(View.GONE);
        }
        // The tab listener gets both panels and the add-code link so it can swap which one is
        // visible.
        tab.addOnTabSelectedListener(new ConfirmOrderTabListener(this, tab, promoCodeMain, rRedeemMain, txtAddPromoCode));
        txtAddPromoCode.setOnClickListener(new AddPromoCodeClickListener(this));
        btnCouponApply.setOnClickListener(new CouponApplyClickListener(this));
        btnApplyPoints.setOnClickListener(new ConfirmOrderSubmitListener(this));
        int topSize = 6;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, topSize, topSize);
        // Close text and the key listener both act on dialogPromoCode through the activity
        // reference they hold.
        txtClose.setOnClickListener(new ConfirmOrderDismissListener(this));
        dialogPromoCode.setOnKeyListener(new ConfirmOrderKeyListener(this));
        dialogPromoCode.show();
    }

    /**
     * Applies reward tier position and clears the promo selection, mirroring applyPromocode.
     * Position 0 is the "no reward" tier and restores defaultTotal. Any other tier sets
     * redeemPoints from that tier and subtracts its amount from subtotal. A position at or past
     * the list size changes nothing.
     */
    final void selectReward(final int position) {
        if (rewardPoints != null && rewardPoints.size() > 0 && rewardPoints.get(0).getRewardList().size() > 0) {
            if (position < rewardPoints.get(0).getRewardList().size()) {
                this.promoSelection = -1;
                // Copies the static promocode into the field whenever a reward is chosen.
                this.strSelectedPromocodeID = promocode;
                rewardSelection = position;
                // Unchecks every promo so the promo tab no longer shows one as chosen.
                if (promoCodes != null && promoCodes.size() > 0) {
                    for (int i = 0; i < promoCodes.size(); i++) {
                        promoCodes.get(i).setChecked(false);
                    }
                }
                if (position == 0) {
                    redeemPoints = "";
                    promoSelection = -1;
                    binding.txtDiscount.setText("$" + "0.00");
                    binding.txtDiscount.setTextColor(getResources().getColor(R.color.discover));
                    binding.txtGrandTotal.setText("$" + String.format("%.2f", defaultTotal));
                    binding.btnContinue.setText("PAY $" + String.format("%.2f", defaultTotal));
                    grandTotal = defaultTotal;
                    setBottomBarVisible(false);
                } else {
                    // For example, a tier with 500 points and amount "5" against subtotal 20.00
                    // gives redeemPoints "500", discount "-$5.00" and a total of 15.00.
                    redeemPoints = String.valueOf(rewardPoints.get(0).getRewardList().get(position).getPoints());
                    String redeemPrice = rewardPoints.get(0).getRewardList().get(position).getAmount();
                    // As for promos, a reward worth more than the subtotal is clamped so the
                    // payable total never goes below zero.
                    grandTotal = (subtotal - Double.parseDouble(redeemPrice));
                    if (grandTotal < 0) {
                        grandTotal = (double) 0;
                    }
                    binding.txtDiscount.setText("-$" + String.format("%.2f", Double.parseDouble(redeemPrice)));
                    binding.txtDiscount.setTextColor(getResources().getColor(R.color.colorPrimary));
                    binding.txtDiscountLabel.setText("Reward:");
                    binding.txtGrandTotal.setText("$" + String.format("%.2f", grandTotal));
                    binding.btnContinue.setText("PAY $" + String.format("%.2f", grandTotal));
                    setBottomBarVisible(true);
                }
            }
        }
    }

    /**
     * The overlay is made invisible at once; the 120 ms fade to zero alpha then drives
     * AnimationDismissListener, which is handed the dialog to close.
     */
    void fadeOutOverlay(final Dialog alert) {
        overlayLayout.setVisibility(View.INVISIBLE);
        overlayLayout.animate().alpha(0).setDuration(120).setListener(new AnimationDismissListener(this, alert));
    }

    /**
     * Wraps the shared receipt builder with this screen's own actions: tapping the description
     * text goes to the order list, and the close icon finishes through
     * ConfirmOrderDoneClickListener.
     */
    void showReceiptDialog(OrderListResponse.Order receiptData) {
        final Dialog alert = receiptDialog(this, receiptData);
        TextView txtOrderDesc = (TextView) alert.findViewById(R.id.txtOrderDesc);
        txtOrderDesc.setOnClickListener(new OrderListNavigationListener(this, alert));
        alert.findViewById(R.id.imgClose).setOnClickListener(new ConfirmOrderDoneClickListener(this, alert));
        alert.show();
    }

    /**
     * The receipt of a placed order, filled in and not yet shown; the caller sets where its text
     * and close lead.
     */
    static Dialog receiptDialog(Activity activity, OrderListResponse.Order receiptData) {
        final Dialog alert = new Dialog(activity);
        alert.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alert.setCancelable(false);
        alert.setContentView(R.layout.dialog_payment_receipt_order);
        TextView txtOrderDesc = (TextView) alert.findViewById(R.id.txtOrderDesc);
        // The collected-confirmation button is hidden here, so a receipt built by this method
        // never offers it.
        alert.findViewById(R.id.btnConfirmCollected).setVisibility(View.GONE);
        txtOrderDesc.setText("Thanks for your order! Please pick up your item(s) at the designated pick up time.");

        ((TextView) alert.findViewById(R.id.txtOrderId)).setText("Order #. " + receiptData.getOrderId());
        ((TextView) alert.findViewById(R.id.txtBusinessName)).setText(receiptData.getBusinessName());

        // A null promo amount shows "$0.00"; any other value is parsed as a number and shown with
        // two decimals.
        if (receiptData.getPromoCodeAmount() == null)
            ((TextView) alert.findViewById(R.id.txtPromocode)).setText("$0.00");
        else
            ((TextView) alert.findViewById(R.id.txtPromocode)).setText("$" + String.format("%.2f", Double.parseDouble(receiptData.getPromoCodeAmount())));

        ((TextView) alert.findViewById(R.id.txtPhoneAddress)).setText((receiptData.getLocation()) + " " + "Phone: " + receiptData.getPhone());
        ((TextView) alert.findViewById(R.id.txtPhoneAddress)).setOnClickListener(new ConfirmOrderMapClickListener(activity, receiptData));

        ((TextView) alert.findViewById(R.id.txtPickupDate)).setText(receiptData.getPickupDate());
        ((TextView) alert.findViewById(R.id.txtPickupTime)).setText(receiptData.getPickupTimeFrom() + " - " + receiptData.getPickupTimeTo());
        ((TextView) alert.findViewById(R.id.txtNoOfServing)).setText(receiptData.getNoOfServing());
        ((TextView) alert.findViewById(R.id.txtItemPrice)).setText("$" + receiptData.getItemPrice());
        ((TextView) alert.findViewById(R.id.txtTransactionFee)).setText("$" + receiptData.getTransactionFee());
        ((TextView) alert.findViewById(R.id.txtGrandTotal)).setText("$" + receiptData.getGrandTotal());
        // The redeem row is hidden completely when the order has no redeem price, rather than
        // showing $0.
        if (receiptData.getRedeemPrice() != null && !TextUtils.isEmpty(receiptData.getRedeemPrice())) {
            ((TextView) alert.findViewById(R.id.txtRedeemPrice)).setText("$" + (receiptData.getRedeemPrice()));
        } else {
            ((LinearLayout) alert.findViewById(R.id.linearRedeem)).setVisibility(View.GONE);
        }
        return alert;
    }

    /**
     * Requests a price quote for the product and quantity with the pick-up time from the intent
     * and a fixed "0.0" argument. Credentials are read straight from preferences, so a signed-out
     * user sends empty strings rather than the fallback set in onCreate. The response goes to
     * ConfirmOrderDetailsHandler with the loading dialog still showing.
     */
    private void fetchPriceQuote(String productId, String quantity, String pickupDate) {
        loadingDialog.show(getResources().getString(R.string.loading));
        BaseApplication.getApplication().getApiService().getPriceQuote(
                AppUtils.getPreference(this, "user_id", ""),
                AppUtils.getPreference(this, "secret_key", ""),
                AppUtils.getPreference(this, "auth_token", ""), productId, quantity, "0.0", pickUpTime, AppUtils.stateAbbreviation)
                .enqueue(new ConfirmOrderDetailsHandler(this, this));
    }

    /**
     * Fetches the user's whole order list; orderId travels with the callback so it can pick out
     * the one order.
     */
    void loadOrder(String orderId) {
        loadingDialog.show(getResources().getString(R.string.loading));
        BaseApplication.getApplication().getApiService().getOrderList(AppUtils.getPreference(this, "user_id", ""),
                AppUtils.getPreference(this, "secret_key", ""),
                AppUtils.getPreference(this, "auth_token", "")).enqueue(new OrderDetailsCallback(this, this, orderId));
    }

    /**
     * Fetches the promo codes for the product set from the intent in onCreate, using the
     * credential fields. With no network it only shows a toast and no loader.
     */
    public void loadPromoCodes() {
        if (!AppUtils.isNetworkAvailable(this)) {
            AppUtils.showToast(this, getResources().getString(R.string.no_internet));
            return;
        }
        int mProductId = productDetail.getProductId();
        loadingDialog.show(getResources().getString(R.string.loading));
        BaseApplication.getApplication().getApiService().getPromoCodesForProduct(userId, secretKey, authToken, mProductId).enqueue(new PromoCodesCallback(this, this));
    }

    /**
     * Sends one code for validation; onClick uses this before placing a zero-total order that
     * carries a coupon.
     */
    public void applyCoupanCodeCall(String code) {
        if (!AppUtils.isNetworkAvailable(this)) {
            AppUtils.showToast(this, getResources().getString(R.string.no_internet));
            return;
        }
        loadingDialog.show(getResources().getString(R.string.loading));
        BaseApplication.getApplication().getApiService().validatePromoCode(userId, secretKey, authToken, code).enqueue(new ConfirmOrderResponseCallback(this, this));
    }

    public void applyRewardPoint(String code, int position) {
        if (!AppUtils.isNetworkAvailable(this)) {
            AppUtils.showToast(this, getResources().getString(R.string.no_internet));
            return;
        }
        loadingDialog.show(getResources().getString(R.string.loading));
        // Rewards go through the same validatePromoCode endpoint as coupons; position is kept so the
        // callback can select the right reward.
        BaseApplication.getApplication().getApiService().validatePromoCode(userId, secretKey, authToken, code).enqueue(new ConfirmOrderCallback(this, this, position));
    }

    /**
     * Shown from Continue when no address is stored. Not cancelable, so the submit button, which
     * gets the number field and the dialog, is the way out; the transparent window lets the
     * layout's own background shape show.
     */
    protected void showPhoneNumberDialog() {
        Dialog alert = new Dialog(context);
        alert.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alert.setContentView(R.layout.dialog_phone_number);
        alert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alert.setCancelable(false);

        final EditText edtMobileNumber = (EditText) alert.findViewById(R.id.edtMobile);

        Button btnSubmit = (Button) alert.findViewById(R.id.btnSave);
        btnSubmit.setOnClickListener(new PhoneVerifyClickListener(this, edtMobileNumber, alert));
        alert.show();
    }

    /**
     * Saves the number from the phone dialog to the profile; PhoneUpdateResponseHandler then goes
     * on to payment, or reopens the dialog when the server refuses the number.
     */
    void updatePhoneNumber(String phone) {
        loadingDialog.show(getResources().getString(R.string.loading));
        BaseApplication.getApplication().getApiService().updateMobile(userId, secretKey, authToken, phone.trim())
                .enqueue(new PhoneUpdateResponseHandler(this, this, phone));
    }

    /**
     * Shows the loading dialog and routes the result to RedeemCouponCallback; refreshRewardPoints
     * below makes the same request with no loader and a different callback.
     */
    private void loadRewardPoints() {
        loadingDialog.show(getResources().getString(R.string.loading));
        BaseApplication.getApplication().getApiService().getRewardPoints(AppUtils.getPreference(this, "user_id", ""),
                AppUtils.getPreference(this, "secret_key", ""), AppUtils.getPreference(this, "auth_token", "")).enqueue(new RedeemCouponCallback(this, this));
    }

    final void refreshRewardPoints() {
        BaseApplication.getApplication().getApiService().getRewardPoints(AppUtils.getPreference(this, "user_id", ""),
                AppUtils.getPreference(this, "secret_key", ""), AppUtils.getPreference(this, "auth_token", "")).enqueue(new ConfirmOrderListCallback(this, this));
    }

    /**
     * Places the order directly with grandTotal and the selected discounts. A latitude of exactly
     * 0.0 counts as unknown and is replaced by the device location when LocationHelper can give
     * one.
     */
    final void placeOrder() {
        loadingDialog.show(getResources().getString(R.string.loading));
        // fall back to the device location when none is known yet
        if (latitude == 0.0 && locationHelper.canGetLocation()) {
            latitude = locationHelper.getLatitude();
            longitude = locationHelper.getLongitude();
        }
        String strSelectedPromocodeID;
        String strCouponDiscount;
        // A promo id is sent only when the promo adapter exists and a promo index is set;
        // otherwise both id and discount go empty.
        if (promoAdapter != null) {
            if (promoSelection != -1) {
                strSelectedPromocodeID = promoCodes.get(promoSelection).getId();
                if (!(binding.txtDiscount.getText().toString().trim().equalsIgnoreCase("Apply"))) {
                    // Re-reads the discount from its on-screen text: "-$4.00" becomes "4.00" and
                    // "$0.00" becomes "0.00"; text reading "Apply" sends an empty discount
                    // instead.
                    strCouponDiscount = String.format("%.2f", Double.parseDouble(binding.txtDiscount.getText().toString().replace("-", "").replace("$", "")));
                } else {
                    strCouponDiscount = "";
                }
            } else {
                strSelectedPromocodeID = "";
                strCouponDiscount = "";
            }
        } else {
            strSelectedPromocodeID = "";
            strCouponDiscount = "";
        }
        Log.e("fd", "Place_Orderr strCouponDiscount : " + strSelectedPromocodeID);
        Log.e("fd", "Place_Orderr strCouponDiscount : " + strCouponDiscount);
        Log.d(logTag, "latitude [" + latitude + " ]");
        Log.d(logTag, "longitude [" + longitude + " ]");
        // Name is the stored first and last name joined by a space; either may be empty.
        String fullName = AppUtils.getPreference(this, "full_name", "") + " "
                + AppUtils.getPreference(this, "last_name", "");
        // grandTotal goes as String.valueOf of a double, so 15 is sent as "15.0"; the result goes
        // to ConfirmOrderFetchHandler.
        BaseApplication.getApplication().getApiService().placeOrder(AppUtils.getPreference(this, "user_id", ""),
                AppUtils.getPreference(this, "secret_key", ""), AppUtils.getPreference(this, "auth_token", ""),
                productId, fullName, "", "", "", "", String.valueOf(grandTotal),
                AppUtils.getPreference(this, "email_address", ""), "", String.valueOf(latitude), String.valueOf(longitude), "1",
                redeemPoints, AppUtils.stateAbbreviation, strSelectedPromocodeID, strCouponDiscount).enqueue(new ConfirmOrderFetchHandler(this, this));
    }

    /**
     * Opens the standalone redeem dialog with the tiers of entry 0 of the given list. Its overlay
     * fades in over 250 ms. The close text, the back key and a tap on the overlay each get the
     * dialog to dismiss, and the apply button goes to ConfirmOrderRedeemClickListener. The overlay
     * is stored in a field so fadeOutOverlay can reach it later.
     */
    protected void showRedeemDialog(ArrayList<Rewards> rewardPointsdata) {
        final Dialog alert = new Dialog(context, R.style.NewDialogFilter);
        alert.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alert.setContentView(R.layout.dialog_redeem);
        alert.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        alert.setCanceledOnTouchOutside(true);
        alert.setCancelable(true);
        TextView txtClose = (TextView) alert.findViewById(R.id.txtClose);
        TextView txtTitle = (TextView) alert.findViewById(R.id.txtRewardUser);
        TextView txtNoRedeem = (TextView) alert.findViewById(R.id.txtNoRedeemPoint);
        RecyclerView rvrewardPoints = (RecyclerView) alert.findViewById(R.id.recycleFilterBottom);
        Button btnApply = (Button) alert.findViewById(R.id.txtApply);
        overlayLayout = alert.findViewById(R.id.linearTransparent);
        redeemAdapter = new RedeemAdapter(context, rewardPointsdata.get(0).getRewardList(), rewardSelectListener, rewardPointsPos);
        overlayLayout.animate().alpha(1).setDuration(250).setListener(new ConfirmOrderAnimationEndListener(this));
        rvrewardPoints.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        rvrewardPoints.setAdapter(redeemAdapter);
        txtClose.setOnClickListener(new ConfirmOrderDialogClickListener(this, alert));

        alert.setOnKeyListener(new DismissOnBackKeyListener(this, alert));
        overlayLayout.setOnClickListener(new DismissOverlayClickListener(this, alert));

        // Checks the static rewardPoints rather than the argument; an empty tier list greys the
        // apply button and shows the no-points text.
        if (rewardPoints != null && rewardPoints.get(0).getRewardList().size() > 0) {
            btnApply.setBackgroundResource(R.drawable.back_gredient);
            txtNoRedeem.setVisibility(View.GONE);
            rvrewardPoints.setVisibility(View.VISIBLE);
        } else {
            btnApply.setBackgroundColor(getResources().getColor(R.color.divider));
            rvrewardPoints.setVisibility(View.GONE);
            txtNoRedeem.setVisibility(View.VISIBLE);
        }
        btnApply.setOnClickListener(new ConfirmOrderRedeemClickListener(this, alert));
        alert.show();
    }

    /**
     * Collapses the sheet only if it is not already collapsed, but hides the dimmed background in
     * every case.
     */
    public void hideBottomSheet() {
        if (mBottomSheetBehavior.getState() != BottomSheetBehavior.STATE_COLLAPSED) {
            mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
        backgroundLayout.setVisibility(View.GONE);
    }

    /**
     * Looks up the platform's status_bar_height dimension by name; a zero resource id means it was
     * not found, and the result stays 0.
     */
    public int getStatusBarHeight() {
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * The background is shown only when the sheet actually moves to expanded.
     */
    public void showBottomSheet() {
        if (mBottomSheetBehavior.getState() != BottomSheetBehavior.STATE_EXPANDED) {
            mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            backgroundLayout.setVisibility(View.VISIBLE);
        }
    }

    /*----------------- Activity Callback ---------------*/

    @Override
    public void onBackPressed() {
        if (mBottomSheetBehavior.getState() != BottomSheetBehavior.STATE_COLLAPSED) {
            mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            backgroundLayout.setVisibility(View.GONE);
        } else {
            if (dialogPromoCode != null && dialogPromoCode.isShowing()) {
                dialogPromoCode.dismiss();
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnContinue:
                // Without a stored address the phone-number dialog opens instead of checkout.
                if (selectedAddress != null && !TextUtils.isEmpty(selectedAddress) && selectedAddress.toString().length() > 0) {
                    // A zero total needs no payment. If promo entry 1 or higher is chosen, its
                    // code is validated first through applyCoupanCodeCall; otherwise the order is
                    // placed at once. A Double is unboxed here, so 0.0 matches.
                    if (grandTotal == 0) {
                        String couponCodeName = "";
                        if (promoAdapter != null && promoSelection != -1) {
                            if (promoSelection > 0)
                                couponCodeName = promoCodes.get(promoSelection).getCode();
                        }

                        if (couponCodeName == null || couponCodeName.isEmpty()) {
                            placeOrder();
                        } else {
                            applyCoupanCodeCall(couponCodeName);
                        }
                    } else {
                        String strSelectedPromocodeID = "";
                        String strCouponCodeName = "";
                        String strCouponDiscount = "";
                        // The id is taken for any chosen promo including entry 0, but the code
                        // name only for entry 1 and up. The discount is parsed from the on-screen
                        // text as in placeOrder.
                        if (promoAdapter != null && promoSelection != -1) {
                            strSelectedPromocodeID = promoCodes.get(promoSelection).getId();
                            if (promoSelection > 0)
                                strCouponCodeName = promoCodes.get(promoSelection).getCode();
                            if (!(binding.txtDiscount.getText().toString().trim().equalsIgnoreCase("Apply"))) {
                                strCouponDiscount = String.format("%.2f", Double.parseDouble(binding.txtDiscount.getText().toString().replace("-", "").replace("$", "")));
                            }
                        }
                        Log.e("fd", "Place_Orderr strCouponDiscount : " + strSelectedPromocodeID);
                        Log.e("fd", "Place_Orderr strCouponDiscount : " + strCouponDiscount);
                        Log.e("fd", "Place_Orderr redeemtextSelectedPassValue2 : " + redeemPoints);
                        // Extra keys must match what OrderPaymentActivity reads, including their
                        // mixed case; grandTotal goes as a Double.
                        Intent intent = new Intent(ConfirmOrderActivity.this, OrderPaymentActivity.class);
                        intent.putExtra("GranDTotaL", grandTotal);
                        intent.putExtra("ProductID", productId);
                        intent.putExtra("redeemPoints", redeemPoints);
                        intent.putExtra("strSelectedPromocodeID", strSelectedPromocodeID);
                        intent.putExtra("strCouponCodeName", strCouponCodeName);
                        intent.putExtra("strCouponDiscount", strCouponDiscount);
                        startActivity(intent);
                    }
                } else
                    showPhoneNumberDialog();
                break;

            case R.id.txtApply:
                showBottomSheet();
                break;

            case R.id.linearApplyRewardOrPromo:
                loadPromoCodes();
                break;

            // With no reward data yet it fetches it; a balance of exactly "0" shows a toast
            // instead of the dialog.
            case R.id.txtRedeem:
                if (rewardPoints != null && rewardPoints.size() > 0) {
                    if (rewardPoints.get(0).getPoints() != null && !rewardPoints.get(0).getPoints().equalsIgnoreCase("0"))
                        showRedeemDialog(rewardPoints);
                    else
                        Toast.makeText(context, getResources().getString(R.string.toast_preview_redeem_zero), Toast.LENGTH_LONG).show();
                } else
                    loadRewardPoints();
                break;

            default:
                break;
        }
    }

    /**
     * Sets up the screen, resets shared static state and starts the first requests. Fields are
     * assigned before any listener or request that reads them, and the price quote is started
     * last.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Portrait only, and in-app messages are suppressed while this screen is open.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        FirebaseInAppMessaging.getInstance().setMessagesSuppressed(true);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_confirm_order);
        // From API 21 the status bar is translucent, so relStatus is sized to the status bar
        // height to keep content from sliding under it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.relStatus.getLayoutParams();
        layoutParams.height = getStatusBarHeight();
        binding.relStatus.setLayoutParams(layoutParams);

        promoCodes = new ArrayList<PromoResponse.PromoCode>();
        loadingDialog = new LoadingDialog(this);
        gestureDetector = new GestureDetector(new FlingListener());
        context = this;
        locationHelper = new LocationHelper(context);
        radioArrayList = new ArrayList<>();
        radioGroup = (RadioGroup) findViewById(R.id.radio_group_filter);
        bottomSheetLayout = findViewById(R.id.bottom_sheet2);
        mBottomSheetBehavior = BottomSheetBehavior.from(bottomSheetLayout);
        backgroundLayout = findViewById(R.id.rl_bg);
        txtCloseBottomDialog = findViewById(R.id.txtClose);
        rvPromoList = findViewById(R.id.recyclerPromocode);
        btnApply = findViewById(R.id.btnApply);
        txtAvailablePromocode = findViewById(R.id.txtAvailablePromocode);
        layoutManager = new LinearLayoutManager(ConfirmOrderActivity.this);
        rvPromoList.setLayoutManager(layoutManager);
        // The static selections are reset because they would otherwise keep the previous
        // checkout's values.
        ConfirmOrderActivity.rewardPoints = new ArrayList<Rewards>();
        promocode = "";
        selectedRewardPoints = "";
        isRefresh = false;
        mixpanelTracker = MixpanelAPI.getInstance(this, getResources().getString(R.string.minpanel_token));

        productDetail = (ProductListResponse.Product) getIntent().getSerializableExtra("ProductDetailS");
        // ItemCounT must be a numeric string extra; a missing or non-numeric value makes
        // Integer.valueOf throw and the screen fails to open.
        itemCount = Integer.valueOf(getIntent().getExtras().getString("ItemCounT"));
        pickUpTime = getIntent().getExtras().getString("pickUpTime", "");
        Log.d("Confirm", "pickUpTime [" + pickUpTime + " ]");

        binding.btnContinue.setOnClickListener(this);
        binding.linearApplyRewardOrPromo.setOnClickListener(this);
        binding.txtRedeem.setOnClickListener(this);
        binding.imgBack.setOnClickListener(new ConfirmOrderBackClickListener(this));

        // A stored user id means signed in; otherwise the app-wide key and token from resources
        // are used with userId "0".
        if (!AppUtils.getPreference(context, "user_id", "").equalsIgnoreCase("")) {
            secretKey = AppUtils.getPreference(context, "secret_key", "");
            authToken = AppUtils.getPreference(context, "auth_token", "");
            userId = AppUtils.getPreference(context, "user_id", "");
        } else {
            secretKey = context.getResources().getString(R.string.SecretKey);
            authToken = context.getResources().getString(R.string.AuthToken);
            userId = "0";
        }
        // The promo row starts hidden until a discount is applied.
        setBottomBarVisible(false);
        backgroundLayout.setOnClickListener(new ConfirmOrderClickListener(this));
        txtCloseBottomDialog.setOnClickListener(new ConfirmOrderClickListener2(this));
        btnApply.setOnClickListener(new ApplyCouponClickListener(this));
        mBottomSheetBehavior.setBottomSheetCallback(new BottomSheetStateCallback(this));
        fetchPriceQuote(String.valueOf(productDetail.getProductId()), String.valueOf(itemCount), "");
        // The reward points are fetched quietly as well, for the rewards tab of the promo dialog.
        refreshRewardPoints();
    }

    /**
     * Reacts to flags set while the user was on another screen: a refresh flag from
     * PromoCodeListActivity reloads the promo codes, and this screen's own flag resets the
     * discount to none. Each flag is cleared before acting so it fires once.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (PromoCodeListActivity.isRefresh) {
            PromoCodeListActivity.isRefresh = false;
            loadPromoCodes();
        }
        if (isRefresh) {
            isRefresh = false;
            applyPromocode(0);
        }
    }

    /**
     * Touches that reach the activity itself also go to the fling detector.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    /**
     * Every touch passes through the detector before any child view sees it; when the detector
     * reports a handled fling, dispatch stops there.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (gestureDetector != null && gestureDetector.onTouchEvent(ev)) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * A right swipe closes the screen. For example, from (50, 400) to (300, 450) has 50 px of
     * vertical drift and 250 px of rightward travel, so it finishes when the horizontal speed is
     * over 200 px/s.
     */
    private class FlingListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // More than 250 px of vertical movement makes the gesture a scroll, not a swipe.
            if (Math.abs(e1.getY() - e2.getY()) > 250)
                return false;
            if (e2.getX() - e1.getX() > 120 && Math.abs(velocityX) > 200) {
                ConfirmOrderActivity.this.finish();
                return true;
            }
            return false;
        }
    }
}
