/*
 * Handles the server reply to a saved-item removal. The adapter's loader is dismissed on both
 * success and error. On a success reply the item is removed from the list and the adapter
 * refreshed; otherwise an error dialog is shown. When the list becomes empty, SavedFragment's
 * static views switch to the empty state.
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

class SavedRemoveItemCallback extends ApiCallback<BaseResponse> {


	final SavedItemsAdapter owner;
	final List list;
	final int position;


	SavedRemoveItemCallback(SavedItemsAdapter owner, final Context context, final List list, final int position) {
		super(context);
		this.owner = owner;
		this.list = list;
		this.position = position;
	}

	@Override
	public void onSuccess(BaseResponse response) {
		try {
			owner.loader.dismiss();
			if (response == null) {
				return;
			}
			// success is compared as a string, ignoring case, so both "true" and "TRUE" count as
			// success.
			if (response.getSuccess().equalsIgnoreCase("true")) {
				list.remove(position);
				owner.notifyDataSetChanged();
				// Once the last item is gone, the no-saved layout shows and both the no-internet
				// layout and the list are hidden.
				if (list.size() == 0) {
					SavedFragment.noSavedLayout.setVisibility(View.VISIBLE);
					SavedFragment.noInternetLayout.setVisibility(View.GONE);
					SavedFragment.recyclerView.setVisibility(View.GONE);
				}
			} else {
				new ErrorDialogHelper().showErrorDialog(owner.context, response.getMessage(), response.getStatusCode());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onError(ApiError error) {
		owner.loader.dismiss();
		new ErrorDialogHelper().showGenericError(owner.context);
	}
}
