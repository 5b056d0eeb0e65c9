/*
 * Fills the order screen from the server's order list reply, and both success and error dismiss
 * the loading dialog first. A successful reply stores the orders on the fragment, builds a new
 * adapter and layout manager, shows the list, and hides loginLayout and the no-internet view. It
 * then opens the dialog for the order named by messageID, if set. A failed reply shows loginLayout
 * instead of the list. A transport error shows the no-internet view for an unknown-host failure,
 * or a generic error dialog otherwise.
 */
package com.jallemex.browse;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import androidx.core.content.ContextCompat;

import com.jallemex.R;
import com.jallemex.adapter.OrderDetailsAdapter;
import com.jallemex.model.OrderListResponse;
import com.jallemex.network.ApiCallback;
import com.jallemex.network.ApiError;
import com.jallemex.util.ErrorDialogHelper;

class OrderListCallback extends ApiCallback<OrderListResponse> {
  final OrderFragment fragment;

  OrderListCallback(OrderFragment fragment, Context applicationContext) {
    super(applicationContext);
    this.fragment = fragment;
  }

  @Override
  public void onSuccess(OrderListResponse response) {
    try {
      fragment.loadingDialog.dismiss();
      if (null == response) {
        return;
      }
      if (response.getSuccess().equalsIgnoreCase("true")) {
        fragment.binding.ordersLayout.setVisibility(View.VISIBLE);
        fragment.orders = response.getOrders();
        // A fresh adapter and layout manager are built on each successful load, replacing any set
        // by an earlier load.
        fragment.adapter = new OrderDetailsAdapter(fragment.getActivity(), fragment.orders, fragment.onOrderClickListener);
        DividerItemDecoration itemDecor = new DividerItemDecoration(fragment.getActivity(), DividerItemDecoration.VERTICAL);
        // The divider is added to the list once; later loads keep that one.
        itemDecor.setDrawable(ContextCompat.getDrawable(fragment.getActivity(), R.drawable.divider));
        if (fragment.binding.ordersLayout.getItemDecorationCount() == 0) fragment.binding.ordersLayout.addItemDecoration(itemDecor);
        fragment.mLayoutManager = new LinearLayoutManager(fragment.getActivity());
        fragment.binding.ordersLayout.setLayoutManager(fragment.mLayoutManager);
        fragment.binding.ordersLayout.setAdapter(fragment.adapter);
        fragment.binding.ordersLayout.setVisibility(View.VISIBLE);
        fragment.binding.loginLayout.setVisibility(View.GONE);
        fragment.noInternetLayout.setVisibility(View.GONE);
        // messageID holds an order id as text; each order whose id equals its parsed value gets
        // the dialog for its collection state, as in OrderClickListener. A non-numeric value
        // throws on the first comparison, which the catch below handles after the list is already
        // shown.
        if (fragment.messageID != null && !TextUtils.isEmpty(fragment.messageID)) {
          for (int j = 0; j < fragment.orders.size(); j++) {
            if (fragment.orders.get(j).getOrderId() == Integer.parseInt(fragment.messageID)) {
              if (fragment.orders.get(j).getIsCollected() == 1) {
                fragment.showReceiptDialog(j);
              } else if (fragment.orders.get(j).getIsCollected() == 0) {
                fragment.showCollectedDialog(j);
              } else {
                fragment.showRefundDialog(j);
              }
            }
          }
          // Clearing messageID to "" makes TextUtils.isEmpty hold, so the next load skips this
          // lookup.
          fragment.messageID = "";
        }
      } else {
        fragment.binding.ordersLayout.setVisibility(View.GONE);
        fragment.binding.loginLayout.setVisibility(View.VISIBLE);
        fragment.noInternetLayout.setVisibility(View.GONE);
        // Status "200" with failure means an empty list: the empty-orders view is shown without an
        // error dialog.
        if (!response.getStatusCode().equals("200"))
          new ErrorDialogHelper().showErrorDialog(fragment.getActivity(), response.getMessage(), response.getStatusCode());
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onError(ApiError error) {
    fragment.loadingDialog.dismiss();
    // Only an error message equal to "UNKNOWNHOSTEXCEPTION", ignoring case, is treated as no
    // connectivity; every other error gets the generic dialog.
    if (error.getMessage().equalsIgnoreCase("UNKNOWNHOSTEXCEPTION")) {
      fragment.noInternetLayout.setVisibility(View.VISIBLE);
      fragment.binding.ordersLayout.setVisibility(View.GONE);
      fragment.binding.loginLayout.setVisibility(View.GONE);
    } else {
      new ErrorDialogHelper().showGenericError(fragment.context);
    }
  }
}
