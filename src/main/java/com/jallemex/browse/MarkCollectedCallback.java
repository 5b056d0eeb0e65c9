/*
 * Handles the server reply to marking one order as collected. Both outcomes first dismiss the
 * fragment's loading dialog. A success flag of "true", compared without case, sets the order at
 * the stored position to collected (1), refreshes the list and shows the confirmation dialog. Any
 * other flag shows the server's message and status code, and a transport error shows a generic
 * error. Exceptions during success handling are caught and printed.
 */
package com.jallemex.browse;

import android.content.Context;

import com.jallemex.model.BaseResponse;
import com.jallemex.network.ApiCallback;
import com.jallemex.network.ApiError;
import com.jallemex.util.ErrorDialogHelper;

class MarkCollectedCallback extends ApiCallback<BaseResponse> {
  final OrderFragment fragment;
  final Integer position;

  MarkCollectedCallback(OrderFragment fragment, Context applicationContext, Integer position) {
    super(applicationContext);
    this.fragment = fragment;
    this.position = position;
  }

  @Override
  public void onSuccess(BaseResponse response) {
    try {
      fragment.loadingDialog.dismiss();
      if (null == response) {
        return;
      }
      if (response.getSuccess().equalsIgnoreCase("true")) {
        fragment.orders.get(position).setIsCollected(1);
        fragment.adapter.notifyDataSetChanged();
        fragment.showConfirmDialog();
      } else {
        new ErrorDialogHelper()
            .showErrorDialog(fragment.getActivity(), response.getMessage(), response.getStatusCode());
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onError(ApiError error) {
    fragment.loadingDialog.dismiss();
    new ErrorDialogHelper().showGenericError(fragment.getActivity());
  }
}
