/*
 * Applies the first page of a product search to the discover screen. Both outcomes first clear the
 * fragment's loadingMore flag and end the active progress indicator: the loading dialog when no
 * pull-to-refresh runs, otherwise the refresh spinner. When the total is present, currentPage is 1
 * and success is "true", the adapter is rebuilt from this page and the paging state is set from
 * the total record count. A failed first-page reply picks an empty-state panel from the suburb and
 * keyword used.
 */
package com.jallemex.browse;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.jallemex.adapter.DiscoverAdapter;
import com.jallemex.model.ProductListResponse;
import com.jallemex.network.ApiCallback;
import com.jallemex.network.ApiError;
import com.jallemex.util.ErrorDialogHelper;

class ProductListResponseCallback extends ApiCallback<ProductListResponse> {
  final DiscoverFragment host;
  /**
   * The suburb and keyword of the request, read only to choose which empty-state panel to show.
   */
  final String suburb;
  final String keyword;

  ProductListResponseCallback(DiscoverFragment host, Context applicationContext, String suburb, String keyword) {
    super(applicationContext);
    this.host = host;
    this.suburb = suburb;
    this.keyword = keyword;
  }

  @Override
  public void onSuccess(ProductListResponse response) {
    try {
      host.loadingMore = false;
      if (!host.binding.swipeRefresh.isRefreshing()) {
        host.loadingDialog.dismiss();
        host.recyclerLayout.setVisibility(View.VISIBLE);
      } else {
        host.binding.swipeRefresh.setRefreshing(false);
      }
      if (null == response) {
        return;
      }

      // A null total means no results: shared items are cleared and only the empty panel is shown.
      if (response.getTotalRecords() == null) {
        if (host.adapter != null) {
          DiscoverAdapter.items.clear();
          host.adapter.notifyDataSetChanged();
        }
        host.binding.swipeRefresh.setVisibility(View.GONE);
        host.binding.noInternetLayout.setVisibility(View.GONE);
        host.binding.noLocationLayout.setVisibility(View.GONE);
        host.binding.noLocationPermissionLayout.setVisibility(View.GONE);
        host.binding.noDealsLayout.setVisibility(View.GONE);
        host.binding.noSearchResultsLayout.setVisibility(View.GONE);
        host.binding.noDealsLayout.setVisibility(View.VISIBLE);
      } else {
        // searchList is emptied before the page check, so a reply arriving while currentPage is
        // not 1 leaves the list empty and changes no view.
        host.searchList.clear();

        if (host.currentPage == 1) {
          if (response.getSuccess().equalsIgnoreCase("true")) {

            host.searchList.addAll(response.getProducts());
            // Example: a total of 25 with 10 products gives 25 > 10, so loading becomes false and
            // currentPage moves to 2. A total of 8 with 8 products sets loading true and
            // currentPage to 0, the same values ProductMoreCallback sets on the last page.
            if (response.getTotalRecords() <= host.searchList.size()) {

              host.loading = true;
              host.currentPage = 0;
            } else if (response.getTotalRecords() > host.searchList.size()) {
              host.loading = false;
              if (host.currentPage == 1) {
                host.currentPage++;
              }
            }
            host.adapter = new DiscoverAdapter(host.activity, host.searchList, false);
            // DiscoverAdapter.items is static and shared by every adapter instance, so it is
            // cleared before this page is added; ProductMoreCallback compares the total against
            // it.
            DiscoverAdapter.items.clear();
            host.adapter.addItems(response.getProducts());
            host.discoverRecycler.setAdapter(host.adapter);
            host.binding.swipeRefresh.setVisibility(View.VISIBLE);
            host.binding.noInternetLayout.setVisibility(View.GONE);
            host.binding.noLocationLayout.setVisibility(View.GONE);
            host.binding.noSearchResultsLayout.setVisibility(View.GONE);
            host.binding.noLocationPermissionLayout.setVisibility(View.GONE);
            host.binding.noDealsLayout.setVisibility(View.GONE);

            // The adapter's progress bar is shown when this page holds more than 10 products; at
            // 10 or fewer it is hidden only if the adapter has already created it.
            if (response.getProducts().size() > 10) {
              host.adapter.progressBar.setVisibility(View.VISIBLE);
            } else {
              if (host.adapter.progressBar != null)
                host.adapter.progressBar.setVisibility(View.GONE);

            }
          } else {
            View emptyView;

            host.binding.swipeRefresh.setVisibility(View.GONE);
            host.binding.noInternetLayout.setVisibility(View.GONE);
            host.binding.noLocationLayout.setVisibility(View.GONE);
            host.binding.noLocationPermissionLayout.setVisibility(View.GONE);
            host.binding.noDealsLayout.setVisibility(View.GONE);
            host.binding.noSearchResultsLayout.setVisibility(View.GONE);
            host.searchList.clear();
            host.adapter.notifyDataSetChanged();

            // Empty search with no suburb, or a suburb search, both show noDealsLayout; only a keyword-only
            // search shows noSearchResultsLayout.
            if (suburb.equals("") && keyword.equals("")) {
              emptyView = host.binding.noDealsLayout;
            } else if (suburb.equals("")) {
              emptyView = host.binding.noSearchResultsLayout;
            } else {
              emptyView = host.binding.noDealsLayout;
            }

            emptyView.setVisibility(View.VISIBLE);

            // Status "200" on a failed reply is treated as a plain empty result, so only other
            // status codes raise an error dialog.
            if (!response.getStatusCode().equals("200"))
              new ErrorDialogHelper().showErrorDialog(host.activity, response.getMessage(), response.getStatusCode());
          }

        }
      }
    } catch (Exception e) {
      e.printStackTrace();
      e.getMessage();
    }
  }

  @Override
  public void onError(ApiError error) {
    host.loadingMore = false;
    if (!host.binding.swipeRefresh.isRefreshing()) {
      host.loadingDialog.dismiss();
      host.recyclerLayout.setVisibility(View.VISIBLE);
    } else {
      host.binding.swipeRefresh.setRefreshing(false);
    }

    // Only an error message of "UNKNOWNHOSTEXCEPTION", ignoring case, changes panels; other errors
    // leave the views as they are once the progress indicator ends.
    if (error.getMessage().equalsIgnoreCase("UNKNOWNHOSTEXCEPTION")) {
      host.binding.noInternetLayout.setVisibility(View.VISIBLE);
      host.loadingLayout.setVisibility(View.GONE);
      host.binding.swipeRefresh.setVisibility(View.GONE);
      host.binding.noLocationLayout.setVisibility(View.GONE);
      host.binding.noDealsLayout.setVisibility(View.GONE);
      host.binding.noSearchResultsLayout.setVisibility(View.GONE);
      host.binding.noLocationPermissionLayout.setVisibility(View.GONE);
    }
  }
}
