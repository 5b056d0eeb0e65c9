/*
 * Appends a further page of products to the discover list. Both paths clear loadingMore. A
 * successful reply adds the products to the fragment's searchList and to the adapter, then
 * compares the total record count with the shared DiscoverAdapter.items list to set the paging
 * state. A failed reply hides the list and the location and no-internet panels, and shows an error
 * dialog unless the status is "200". A transport error also clears loading, stops the refresh
 * spinner and hides the adapter's progress bar.
 */
package com.jallemex.browse;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.jallemex.adapter.DiscoverAdapter;
import com.jallemex.model.ProductListResponse;
import com.jallemex.network.ApiCallback;
import com.jallemex.network.ApiError;
import com.jallemex.util.ErrorDialogHelper;

class ProductMoreCallback extends ApiCallback<ProductListResponse> {
  final DiscoverFragment host;

  ProductMoreCallback(DiscoverFragment host, Context applicationContext) {
    super(applicationContext);
    this.host = host;
  }

  @Override
  public void onSuccess(ProductListResponse response) {
    try {
      host.loadingMore = false;
      Log.e(host.logTag, "API CALLED");
      if (null == response) {
        return;
      }
      if (response.getSuccess().equalsIgnoreCase("true")) {
        // More than 10 products in this page shows the adapter's progress bar; 10 or fewer hides
        // it only if the adapter has already created it.
        if (response.getProducts().size() > 10) {
          host.adapter.progressBar.setVisibility(View.VISIBLE);
        } else {
          if (host.adapter.progressBar != null)
            host.adapter.progressBar.setVisibility(View.GONE);
        }
        host.searchList.addAll(response.getProducts());
        host.adapter.addItems(response.getProducts());
        // Example: with a total of 25 and 20 items now in the shared list, loading becomes false
        // and currentPage is incremented for the next request. Once the list holds 25 or more,
        // loading is set true and currentPage is reset to 0.
        if (response.getTotalRecords() <= DiscoverAdapter.items
                .size()) {
          host.loading = true;
          host.currentPage = 0;
        } else if (response.getTotalRecords() > DiscoverAdapter.items
                .size()) {
          host.loading = false;
          host.currentPage++;
        }

        host.binding.noInternetLayout.setVisibility(View.GONE);
        host.binding.noLocationLayout.setVisibility(View.GONE);
        host.binding.swipeRefresh.setVisibility(View.VISIBLE);

        host.binding.noSearchResultsLayout.setVisibility(View.GONE);
      } else {
        host.binding.noInternetLayout.setVisibility(View.GONE);
        host.binding.noLocationPermissionLayout.setVisibility(View.GONE);
        host.binding.noLocationLayout.setVisibility(View.GONE);
        host.binding.swipeRefresh.setVisibility(View.GONE);

        if (!response.getStatusCode().equals("200"))
          new ErrorDialogHelper()
                  .showErrorDialog(host.activity, response.getMessage(), response.getStatusCode());
      }
      // The spinner is stopped after both branches, so a refresh that triggered this page ends
      // whether the reply succeeded or not.
      if (host.binding.swipeRefresh.isRefreshing()) {
        host.binding.swipeRefresh.setRefreshing(false);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onError(ApiError error) {
    host.loadingMore = false;
    host.loading = false;
    if (host.binding.swipeRefresh.isRefreshing()) {
      host.binding.swipeRefresh.setRefreshing(false);
    }
    host.adapter.progressBar.setVisibility(View.GONE);
  }
}
