/*
 * Retry button handler for the order screen. With a network it reloads the orders; without one it
 * shows the no-internet view and hides the order list and loginLayout.
 */
package com.jallemex.browse;

import android.view.View;

import com.jallemex.util.AppUtils;

class RetryLoadClickListener implements View.OnClickListener {
  final OrderFragment fragment;

  RetryLoadClickListener(OrderFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    if (AppUtils.isNetworkAvailable(fragment.getActivity())) {
      fragment.loadOrders();
    } else {
      fragment.noInternetLayout.setVisibility(View.VISIBLE);
      fragment.binding.ordersLayout.setVisibility(View.GONE);
      fragment.binding.loginLayout.setVisibility(View.GONE);
    }
  }
}
