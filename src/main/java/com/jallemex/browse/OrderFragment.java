/*
 * Lists the signed-in user's orders and shows receipt dialogs for single orders. onCreateView and
 * onHiddenChanged both choose one of three layouts: login when the user_id preference is empty,
 * no-internet when there is no network, otherwise loadOrders, which hands its reply to
 * OrderListCallback. Every dialog reads the shared orders list by index, so that index must still
 * be valid when the dialog is built. Collecting an order goes from showCollectedDialog through
 * ConfirmCollectedClickListener to confirmCollected's yes/cancel prompt; markCollected sends the
 * request for an index.
 */
package com.jallemex.browse;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jallemex.MainActivity;
import com.jallemex.R;
import com.jallemex.adapter.OrderDetailsAdapter;
import com.jallemex.databinding.AbstractOrderListBinding;
import com.jallemex.model.OrderListResponse;
import com.jallemex.network.BaseApplication;
import com.jallemex.util.AppUtils;
import com.jallemex.util.ErrorDialogHelper;
import com.jallemex.util.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the user's orders and their receipt dialogs.
 * Use the {@link OrderFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class OrderFragment extends Fragment {

    /**
     * Argument keys that newInstance writes and onCreate reads back into mParam1 and mParam2.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;
    /**
     * Data binding for fragment_order; the ordersLayout and loginLayout visibility is switched
     * through it.
     */
    AbstractOrderListBinding binding;
    LinearLayout noInternetLayout;
    private TextView retryText;

    /**
     * Null until onCreateView creates it; loadOrders and markCollected show it while their request
     * runs.
     */
    LoadingDialog loadingDialog;


    /**
     * Order rows shared with the dialogs and MapsClickListener, which look entries up by position.
     * The list starts empty, not null.
     */
    List<OrderListResponse.Order> orders = new ArrayList<>();
    OrderDetailsAdapter adapter;
    private boolean isFirstTime = true;
    LinearLayoutManager mLayoutManager;

    /**
     * Stays null unless the arguments hold a non-empty messageID string.
     */
    String messageID;
    /**
     * The host activity, captured in onCreateView, which the lifecycle runs before onResume casts
     * it to MainActivity.
     */
    Context context;

    OrderDetailsAdapter.OnOrderClickListener onOrderClickListener
            = new OrderClickListener(this);

    public OrderFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment OrderFragment.
     */
    public static OrderFragment newInstance(String param1, String param2) {
        // The arguments go into a Bundle so they survive when the fragment is re-created; onCreate
        // reads them back.
        OrderFragment fragment = new OrderFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // There are no arguments when the fragment was made with the empty constructor, and then
        // both params stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_order, container, false);

        View view = binding.getRoot();

        loadingDialog = new LoadingDialog(getActivity());

        // Suppresses Firebase In-App Messaging while this screen is up; onHiddenChanged repeats
        // the call on every visibility change.
        com.google.firebase.inappmessaging.FirebaseInAppMessaging.getInstance().setMessagesSuppressed(Boolean.valueOf(true));

        context = getActivity();

        noInternetLayout = view.findViewById(R.id.linearNoInternet);
        retryText = view.findViewById(R.id.txtRetry);

        if (getArguments() != null && getArguments().getString("messageID") != null && !getArguments().getString("messageID").equals("")) {
            messageID = getArguments().getString("messageID");
        }

        // The preference defaults to "", so a user_id that was never stored also leads to the
        // login layout.
        if (!AppUtils.getPreference(context, "user_id", "").equalsIgnoreCase("")) { //Check user logged in or not

            if (AppUtils.isNetworkAvailable(context)) {//Check internet available or not

                loadOrders();

            } else {

                // Only the no-internet layout stays visible, and its retry text gives the user
                // another attempt.
                noInternetLayout.setVisibility(View.VISIBLE);
                binding.ordersLayout.setVisibility(View.GONE);
                binding.loginLayout.setVisibility(View.GONE);

            }

        } else {

            noInternetLayout.setVisibility(View.GONE);
            binding.ordersLayout.setVisibility(View.GONE);
            binding.loginLayout.setVisibility(View.VISIBLE);

        }


        // The retry handler is wired whichever branch ran above.
        retryText.setOnClickListener(new RetryLoadClickListener(this));

        return view;
    }

    /**
     * Shows the loading dialog and then enqueues getOrderList, so the request runs asynchronously
     * and OrderListCallback gets the reply. Any credential preference that is missing is sent as
     * an empty string.
     */
    final void loadOrders() {


        if (loadingDialog != null) loadingDialog.show("Loading");

        BaseApplication.getApplication().getApiService()
                .getOrderList(AppUtils.getPreference(context, "user_id", ""),
                        AppUtils.getPreference(context, "secret_key", ""),
                        AppUtils.getPreference(context, "auth_token", "")).enqueue(new OrderListCallback(this, context));

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Acts only when the fragment becomes visible. It re-runs onResume to restore the title,
        // then makes the same three-way layout choice as onCreateView.
        if (!hidden) {
            onResume();

            if (!AppUtils.getPreference(context, "user_id", "").equalsIgnoreCase("")) { //Check user logged in or not

                if (AppUtils.isNetworkAvailable(context)) {//Check internet available or not

                    loadOrders();

                } else {

                    noInternetLayout.setVisibility(View.VISIBLE);
                    binding.ordersLayout.setVisibility(View.GONE);
                    binding.loginLayout.setVisibility(View.GONE);

                }

            } else {

                noInternetLayout.setVisibility(View.GONE);
                binding.ordersLayout.setVisibility(View.GONE);
                binding.loginLayout.setVisibility(View.VISIBLE);

                // Unlike onCreateView, this path also pops up the login dialog for a logged-out
                // user.
                new ErrorDialogHelper().showLoginDialog(getActivity());

            }
        }

        // Runs on both hide and show.
        com.google.firebase.inappmessaging.FirebaseInAppMessaging.getInstance().setMessagesSuppressed(Boolean.valueOf(true));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The title changes only while MainActivity's selected tab is the orders tab.
        if (((MainActivity) context).selectedTabId != R.id.tab_orders) return;
        MainActivity.mainTitle.setText(getResources().getString(R.string.txt_preview_order));
    }

    /**
     * Sends the order id at orderIndex as a string (42 becomes "42") together with the stored
     * credentials. MarkCollectedCallback receives the index as well. orderIndex must be inside
     * orders.
     */
    final void markCollected(Integer orderIndex) {

        if (loadingDialog != null)
            loadingDialog.show(getResources().getString(R.string.loading));

        BaseApplication.getApplication().getApiService()
                .markOrderCollected(AppUtils.getPreference(getActivity(), "user_id", "")
                        , AppUtils.getPreference(getActivity(), "secret_key", "")
                        , AppUtils.getPreference(getActivity(), "auth_token", "")
                        , String.valueOf(orders.get(orderIndex).getOrderId()))
                .enqueue(new MarkCollectedCallback(this, getActivity(), orderIndex));
    }

    /**
     * Builds the receipt for an order that is not yet collected. It uses the same layout and field
     * formatting as showReceiptDialog and showRefundDialog, but keeps the confirm button visible.
     * It is not cancelable, so back presses and outside taps do not close it; only its buttons do.
     */
    final void showCollectedDialog(final Integer orderIndex) {

        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_payment_receipt);
        ImageView imgClose = (ImageView) dialog.findViewById(R.id.imgClose);
        TextView txtOrderID = (TextView) dialog.findViewById(R.id.txtOrderId);
        TextView txtBusinessName = (TextView) dialog.findViewById(R.id.txtBusinessName);
        TextView txtPhoneAddress = (TextView) dialog.findViewById(R.id.txtPhoneAddress);
        TextView txtPickupDate = (TextView) dialog.findViewById(R.id.txtPickupDate);
        TextView txtPickupTime = (TextView) dialog.findViewById(R.id.txtPickupTime);
        TextView txtServing = (TextView) dialog.findViewById(R.id.txtNoOfServing);
        TextView txtItemPrice = (TextView) dialog.findViewById(R.id.txtItemPrice);
        TextView txtRedeemPrice = (TextView) dialog.findViewById(R.id.txtRedeemPrice);


        TextView txtPromocode = (TextView) dialog.findViewById(R.id.txtPromocode);
        LinearLayout linearRedeem = (LinearLayout) dialog.findViewById(R.id.linearRedeem);


        TextView txtTransactionFee = (TextView) dialog.findViewById(R.id.txtTransactionFee);
        TextView txtGrandTotal = (TextView) dialog.findViewById(R.id.txtGrandTotal);


        // The order id 42 shows as "Order #. 42", and the location and phone are joined as
        // "location Phone: phone".
        txtOrderID.setText("Order #. " + orders.get(orderIndex).getOrderId());
        txtBusinessName.setText(orders.get(orderIndex).getBusinessName());
        txtPhoneAddress.setText(orders.get(orderIndex).getLocation() + " Phone: " + orders.get(orderIndex).getPhone());
        txtPickupDate.setText(orders.get(orderIndex).getPickupDate());
        // Joins the pickup window with " - ", so 10:00 and 11:00 give "10:00 - 11:00".
        txtPickupTime.setText(orders.get(orderIndex).getPickupTimeFrom() + " - " + orders.get(orderIndex).getPickupTimeTo());
        txtServing.setText(orders.get(orderIndex).getNoOfServing());
        // The item price is concatenated unchanged, so "5.5" stays "$5.5". The promo and redeem
        // amounts, by contrast, are formatted to two decimals.
        txtItemPrice.setText("$" + orders.get(orderIndex).getItemPrice());

        // A null or empty promo shows "$0.00"; otherwise two decimals, e.g. "2.5" becomes "$2.50".
        // A non-numeric value throws.
        txtPromocode.setText(orders.get(orderIndex).getPromoCodeAmount() == null || TextUtils.isEmpty(orders.get(orderIndex).getPromoCodeAmount()) ? "$0.00"
                : "$" + String.format("%.2f", Double.parseDouble(orders.get(orderIndex).getPromoCodeAmount())));
        // Tapping the address line goes to MapsOpenClickListener with this order's index.
        txtPhoneAddress.setOnClickListener(new MapsOpenClickListener(this,orderIndex));

        // The redeem price gets two decimals, so "3" becomes "$3.00". When it is null or empty,
        // the whole redeem row is hidden instead of showing zero. A non-numeric value throws
        // NumberFormatException.
        if (orders.get(orderIndex).getRedeemPrice() != null && !TextUtils.isEmpty(orders.get(orderIndex).getRedeemPrice())) {
            txtRedeemPrice.setText("$" + String.format("%.2f", Double.parseDouble(orders.get(orderIndex).getRedeemPrice())));
        } else {
            linearRedeem.setVisibility(View.GONE);
        }

        // The transaction fee and grand total are shown unchanged, without rounding.
        txtTransactionFee.setText("$" + orders.get(orderIndex).getTransactionFee());

        txtGrandTotal.setText("$" + orders.get(orderIndex).getGrandTotal());


        Button btnConfirm = (Button) dialog.findViewById(R.id.btnConfirmCollected);


        imgClose.setOnClickListener(new DismissDialogViewListener(this,dialog));

        // The confirm button closes this dialog and then opens confirmCollected's prompt for the
        // same index.
        btnConfirm.setOnClickListener(new ConfirmCollectedClickListener(this,dialog,orderIndex));

        dialog.show(); // Show the dialog

    }

    /**
     * Asks for a yes/cancel confirmation, and the Yes listener receives this fragment and the
     * position. The message TextView exists only after show(), so the left alignment is applied
     * after showing and skipped if the view is not found.
     */
    final void confirmCollected(final Integer position) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage("Are you sure you want to confirm that you have collected the items?");
        builder.setPositiveButton("Yes",
                new ConfirmCollectedYesListener(this,position)).setNegativeButton("Cancel", new DialogNoOpListener(this));
        Dialog dialog = builder.create();
        dialog.show();

        TextView messageText = (TextView) dialog.findViewById(android.R.id.message);
        if (messageText != null) messageText.setGravity(Gravity.LEFT);

    }

    /**
     * Read-only receipt for a refunded order. It reuses dialog_payment_receipt, labels it "Order
     * Refunded" and hides the confirm button. Like the other receipt dialogs it is not cancelable.
     */
    final void showRefundDialog(Integer position) {

        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_payment_receipt);
        ImageView imgClose = (ImageView) dialog.findViewById(R.id.imgClose);
        TextView txtOrderID = (TextView) dialog.findViewById(R.id.txtOrderId);
        TextView txtBusinessName = (TextView) dialog.findViewById(R.id.txtBusinessName);
        TextView txtPhoneAddress = (TextView) dialog.findViewById(R.id.txtPhoneAddress);
        TextView txtPickupDate = (TextView) dialog.findViewById(R.id.txtPickupDate);
        TextView txtPickupTime = (TextView) dialog.findViewById(R.id.txtPickupTime);
        TextView txtServing = (TextView) dialog.findViewById(R.id.txtNoOfServing);
        TextView txtItemPrice = (TextView) dialog.findViewById(R.id.txtItemPrice);
        TextView txtRedeemPrice = (TextView) dialog.findViewById(R.id.txtRedeemPrice);
        LinearLayout linearRedeem = (LinearLayout) dialog.findViewById(R.id.linearRedeem);


        TextView txtTransactionFee = (TextView) dialog.findViewById(R.id.txtTransactionFee);
        TextView txtGrandTotal = (TextView) dialog.findViewById(R.id.txtGrandTotal);
        TextView txtOrderDesc = (TextView) dialog.findViewById(R.id.txtOrderDesc);
        TextView txtPromocode = (TextView) dialog.findViewById(R.id.txtPromocode);


        txtOrderID.setText("Order #. " + orders.get(position).getOrderId());
        txtBusinessName.setText(orders.get(position).getBusinessName());
        txtPhoneAddress.setText(orders.get(position).getLocation() + " Phone: " + orders.get(position).getPhone());
        txtPickupDate.setText(orders.get(position).getPickupDate());
        txtPickupTime.setText(orders.get(position).getPickupTimeFrom() + " - " + orders.get(position).getPickupTimeTo());
        txtServing.setText(orders.get(position).getNoOfServing());
        txtItemPrice.setText("$" + orders.get(position).getItemPrice());

        // Same promo rule as in showCollectedDialog: a null or empty amount gives "$0.00".
        txtPromocode.setText(orders.get(position).getPromoCodeAmount() == null || TextUtils.isEmpty(orders.get(position).getPromoCodeAmount()) ? "$0.00"
                : "$" + String.format("%.2f", Double.parseDouble(orders.get(position).getPromoCodeAmount())));
        // Here the address tap is handled by DirectionsClickListener with this position.
        txtPhoneAddress.setOnClickListener(new DirectionsClickListener(this,position));

        if (orders.get(position).getRedeemPrice() != null && !TextUtils.isEmpty(orders.get(position).getRedeemPrice())) {
            txtRedeemPrice.setText("$" + String.format("%.2f", Double.parseDouble(orders.get(position).getRedeemPrice())));
        } else {
            linearRedeem.setVisibility(View.GONE);
        }

        txtTransactionFee.setText("$" + orders.get(position).getTransactionFee());

        txtGrandTotal.setText("$" + orders.get(position).getGrandTotal());

        txtOrderDesc.setText("Order Refunded");

        txtOrderDesc.setOnClickListener(new DismissDialogListener(this,dialog));


        Button btnConfirm = (Button) dialog.findViewById(R.id.btnConfirmCollected);

        // With the confirm button hidden, a refunded order cannot be marked collected from this
        // dialog.
        btnConfirm.setVisibility(View.GONE);

        imgClose.setOnClickListener(new DismissDialogOnClickListener(this,dialog));

        dialog.show(); // Show the dialog

    }

    /**
     * Shows dialog_confirm. Unlike the receipt dialogs it is cancelable, so a back press or an
     * outside tap also closes it. The description area, the close icon and the close button each
     * get their own listener.
     */
    final void showConfirmDialog() {


        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_confirm);

        LinearLayout linearDesc = (LinearLayout) dialog.findViewById(R.id.linearDialogDesc);

        ImageView imgClose = (ImageView) dialog.findViewById(R.id.imgClose);

        linearDesc.setOnClickListener(new DismissDialogClickHandler(this,dialog));

        Button btnClose = (Button) dialog.findViewById(R.id.btnClose);

        imgClose.setOnClickListener(new DismissDialogTapListener(this,dialog));
        btnClose.setOnClickListener(new DismissDialogShowImpactListener(this,dialog));

        dialog.show(); // Show the dialog

    }

    /**
     * Read-only receipt for a collected order, with the same fields and formatting as
     * showCollectedDialog. It is labelled "Order Collected!" and its confirm button is hidden.
     */
    final void showReceiptDialog(Integer position) {


        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_payment_receipt);
        ImageView imgClose = (ImageView) dialog.findViewById(R.id.imgClose);
        Button btnConfirm = (Button) dialog.findViewById(R.id.btnConfirmCollected);
        TextView txtOrderDesc = (TextView) dialog.findViewById(R.id.txtOrderDesc);
        TextView txtOrderID = (TextView) dialog.findViewById(R.id.txtOrderId);
        TextView txtBusinessName = (TextView) dialog.findViewById(R.id.txtBusinessName);
        TextView txtPhoneAddress = (TextView) dialog.findViewById(R.id.txtPhoneAddress);
        TextView txtPickupDate = (TextView) dialog.findViewById(R.id.txtPickupDate);
        TextView txtPickupTime = (TextView) dialog.findViewById(R.id.txtPickupTime);
        TextView txtServing = (TextView) dialog.findViewById(R.id.txtNoOfServing);
        TextView txtItemPrice = (TextView) dialog.findViewById(R.id.txtItemPrice);
        TextView txtRedeemPrice = (TextView) dialog.findViewById(R.id.txtRedeemPrice);


        TextView txtPromocode = (TextView) dialog.findViewById(R.id.txtPromocode);
        LinearLayout linearRedeem = (LinearLayout) dialog.findViewById(R.id.linearRedeem);


        TextView txtTransactionFee = (TextView) dialog.findViewById(R.id.txtTransactionFee);
        TextView txtGrandTotal = (TextView) dialog.findViewById(R.id.txtGrandTotal);


        txtOrderID.setText("Order #. " + orders.get(position).getOrderId());
        txtBusinessName.setText(orders.get(position).getBusinessName());
        txtPhoneAddress.setText(orders.get(position).getLocation() + " Phone: " + orders.get(position).getPhone());
        txtPickupDate.setText(orders.get(position).getPickupDate());
        txtPickupTime.setText(orders.get(position).getPickupTimeFrom() + " - " + orders.get(position).getPickupTimeTo());
        txtServing.setText(orders.get(position).getNoOfServing());
        txtItemPrice.setText("$" + orders.get(position).getItemPrice());

        txtPromocode.setText(orders.get(position).getPromoCodeAmount() == null || TextUtils.isEmpty(orders.get(position).getPromoCodeAmount()) ? "$0.00"
                : "$" + String.format("%.2f", Double.parseDouble(orders.get(position).getPromoCodeAmount())));
        // MapsClickListener ignores the tap when this order's location is null or empty.
        txtPhoneAddress.setOnClickListener(new MapsClickListener(this,position));

        if (orders.get(position).getRedeemPrice() != null && !TextUtils.isEmpty(orders.get(position).getRedeemPrice())) {
            txtRedeemPrice.setText("$" + String.format("%.2f", Double.parseDouble(orders.get(position).getRedeemPrice())));
        } else {
            linearRedeem.setVisibility(View.GONE);
        }

        txtTransactionFee.setText("$" + orders.get(position).getTransactionFee());

        txtGrandTotal.setText("$" + orders.get(position).getGrandTotal());

        txtOrderDesc.setText("Order Collected!");
        // Both the label and the close icon dismiss this dialog, through DialogDismissListener and
        // DialogCloseListener.
        txtOrderDesc.setOnClickListener(new DialogDismissListener(this,dialog));
        btnConfirm.setVisibility(View.GONE);

        imgClose.setOnClickListener(new DialogCloseListener(this,dialog));

        dialog.show(); // Show the dialog

    }


}
