/*
 * Handles the saved-products response for SavedFragment, and both paths dismiss the loader first.
 * When the success flag is "true", it marks each product as a favourite, builds a new adapter and
 * layout manager, and shows the list. Any other flag shows the empty layout, plus an error dialog
 * for a status other than "200". On error, a host-lookup failure shows the no-internet layout and
 * other failures a generic dialog.
 */
package com.jallemex.browse;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jallemex.adapter.SavedItemsAdapter;
import com.jallemex.model.ProductListResponse;
import com.jallemex.network.ApiCallback;
import com.jallemex.network.ApiError;
import com.jallemex.util.ErrorDialogHelper;

class SavedListCallback extends ApiCallback<ProductListResponse> {
    final SavedFragment fragment;

    SavedListCallback(SavedFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onError(ApiError error) {
        fragment.loader.dismiss();
        // The list is made visible first and hidden again only in the host-lookup branch.
        SavedFragment.recyclerView.setVisibility(View.VISIBLE);

        // A message equal to UNKNOWNHOSTEXCEPTION, ignoring case, counts as no connection; any
        // other message gets the generic error dialog.
        if (error.getMessage().equalsIgnoreCase("UNKNOWNHOSTEXCEPTION")) {
            SavedFragment.noInternetLayout.setVisibility(View.VISIBLE);
            SavedFragment.recyclerView.setVisibility(View.GONE);
            SavedFragment.noSavedLayout.setVisibility(View.GONE);
        }
        else {
            ErrorDialogHelper errorDialogHelper = new ErrorDialogHelper();
            errorDialogHelper.showGenericError(fragment.context);
        }
    }

    @Override
    public void onSuccess(ProductListResponse response) {
        try {
            fragment.loader.dismiss();
            SavedFragment.recyclerView.setVisibility(View.VISIBLE);

            // A null response leaves only the dismissed loader and the visible list.
            if (response != null) {
                if (response.getSuccess().equalsIgnoreCase("true")) {
                    SavedFragment.recyclerView.setVisibility(View.VISIBLE);
                    fragment.products = response.getProducts();

                    // Each saved product gets favourite flag 1 before the adapter receives the
                    // list.
                    for (int x = 0; x < fragment.products.size(); x++) {
                        fragment.products.get(x).setIsFavourite(1);
                    }

                    // A new adapter and layout manager replace the previous ones on each
                    // successful load instead of updating the list in place.
                    fragment.adapter = new SavedItemsAdapter(fragment.getActivity(), fragment.products, true);
                    fragment.layoutManager = new LinearLayoutManager(fragment.getActivity());
                    SavedFragment.recyclerView.setLayoutManager(fragment.layoutManager);
                    SavedFragment.recyclerView.setAdapter(fragment.adapter);
                    fragment.adapter.notifyDataSetChanged();

                    SavedFragment.noSavedLayout.setVisibility(View.GONE);
                    SavedFragment.recyclerView.setVisibility(View.VISIBLE);
                    SavedFragment.noInternetLayout.setVisibility(View.GONE);
                }
                else {
                    SavedFragment.noSavedLayout.setVisibility(View.VISIBLE);
                    SavedFragment.recyclerView.setVisibility(View.GONE);
                    SavedFragment.noInternetLayout.setVisibility(View.GONE);

                    // With status "200" only the empty layout is shown; any other code also puts
                    // the server's message and code in an error dialog.
                    if (!response.getStatusCode().equals("200")) {
                        ErrorDialogHelper errorDialogHelper = new ErrorDialogHelper();
                        errorDialogHelper.showErrorDialog(fragment.getActivity(), response.getMessage(), response.getStatusCode());
                    }
                }
            }
        }
        catch (Exception e) {
            // An exception while binding, such as a null success flag or product list, is printed
            // and the remaining steps are skipped; the loader has already been dismissed.
            e.printStackTrace();
        }
    }
}
