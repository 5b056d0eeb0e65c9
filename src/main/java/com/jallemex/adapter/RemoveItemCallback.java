/*
 * Completes DiscoverAdapter.removeFromSaved, and every outcome dismisses the adapter's loading
 * dialog. An API error shows a generic error dialog. A reply whose success field is not "true"
 * (case ignored) shows the server's message and status code instead.
 */
package com.jallemex.adapter;

import android.content.Context;
import android.view.View;

import com.jallemex.browse.SavedFragment;
import com.jallemex.model.BaseResponse;
import com.jallemex.network.ApiCallback;
import com.jallemex.network.ApiError;
import com.jallemex.util.ErrorDialogHelper;

import java.util.List;

/**
 * Handles the removeSavedItem reply; on success it removes the row from the given list and shows
 * the empty state when that list becomes empty.
 */
class RemoveItemCallback extends ApiCallback<BaseResponse> {
    final DiscoverAdapter adapter;
    final List list;
    final int position;

    RemoveItemCallback(DiscoverAdapter adapter, Context context, List list, int position) {
        super(context);
        this.adapter = adapter;
        this.list = list;
        this.position = position;
    }

    @Override
    public void onError(final ApiError error) {
        adapter.loadingDialog.dismiss();
        new ErrorDialogHelper().showGenericError(adapter.context);
    }

    @Override
    public void onSuccess(BaseResponse body) {
        // Any exception during handling is printed and not rethrown.
        try {
            adapter.loadingDialog.dismiss();
            // A null body does nothing beyond dismissing the dialog.
            if (body != null) {
                if (body.getSuccess().equalsIgnoreCase("true")) {
                    // Removes by the index captured at bind time, then redraws every row; for
                    // example, removing index 2 from 3 items leaves 2.
                    this.list.remove(this.position);
                    adapter.notifyDataSetChanged();
                    if (this.list.size() == 0) {
                        // Switches to SavedFragment's static empty-state views, which must already
                        // exist when this runs.
                        SavedFragment.noSavedLayout.setVisibility(View.VISIBLE);
                        SavedFragment.noInternetLayout.setVisibility(View.GONE);
                        SavedFragment.recyclerView.setVisibility(View.GONE);
                    }
                } else {
                    (new ErrorDialogHelper()).showErrorDialog(adapter.context, body.getMessage(), body.getStatusCode());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
