/*
 * Dialog button handler that asks the order fragment to mark the order at the stored list position
 * as collected when a network is available, and otherwise shows the no-internet alert.
 */
package com.jallemex.browse;

import android.content.DialogInterface;

import com.jallemex.R;
import com.jallemex.util.AppUtils;

class ConfirmCollectedYesListener implements DialogInterface.OnClickListener {
  final OrderFragment fragment;
  final Integer position;

  ConfirmCollectedYesListener(OrderFragment fragment, Integer position) {
    this.fragment = fragment;
    this.position = position;
  }

  @Override
  public void onClick(DialogInterface dialogInterface, int i) {
    if (AppUtils.isNetworkAvailable(fragment.getActivity())) {
      fragment.markCollected(position);
    } else {
      AppUtils.showAlert(fragment.getActivity(), fragment.getResources().getString(R.string.no_internet));
    }
  }
}
