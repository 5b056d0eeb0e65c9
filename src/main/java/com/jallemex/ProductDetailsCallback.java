/*
 * Handles the product-details reply on DiscoverItemDetailsActivity. It clears whichever loading
 * indicator is showing, stores the first returned product, shows and binds the content, schedules
 * LoadProductRunnable, and reloads servings when the product is in stock but no pickup times are
 * cached; errors end in the generic dialog.
 */
package com.jallemex;

import android.content.Context;
import android.os.Handler;
import android.view.View;

import com.jallemex.model.ProductListResponse;
import com.jallemex.network.ApiCallback;
import com.jallemex.network.ApiError;
import com.jallemex.util.ErrorDialogHelper;

class ProductDetailsCallback extends ApiCallback<ProductListResponse> {
    final DiscoverItemDetailsActivity activity;

    ProductDetailsCallback(DiscoverItemDetailsActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(ProductListResponse discoverResponse) {

        try {


            // Only one indicator is cleared: an active refresh spinner is stopped, otherwise the
            // loader dialog is dismissed.
            if (!activity.binding.swipeRefresh.isRefreshing()) {
                activity.loader.dismiss();
            } else {
                activity.binding.swipeRefresh.setRefreshing(false);
            }

            if (discoverResponse == null)
                return;


            if (discoverResponse.getSuccess().equalsIgnoreCase("true")) {

                // Only the first product is used; an empty list throws, and the catch shows the
                // generic error.
                activity.product = discoverResponse.getProducts().get(0);
                activity.currentProduct = discoverResponse.getProducts().get(0);

                activity.binding.contentLayout.setVisibility(View.VISIBLE);

                // Notify observers of the loaded product after a short delay
                Handler handler = new Handler();
                // Handler() binds to the calling thread's Looper, so the runnable runs there 1000
                // ms later.
                handler.postDelayed(new LoadProductRunnable(this), 1000);

                activity.bindProduct(activity.product);
                if (activity.product.getRemainingQty() > 0) {
                    // pickupList is static and shared by every screen instance; e.g. remainingQty
                    // 2 with a null or empty list reloads, remainingQty 0 never does.
                    if (DiscoverItemDetailsActivity.pickupList == null || DiscoverItemDetailsActivity.pickupList.size() == 0) {
                        activity.reloadServings();
                    }
                }
            } else {
                // A failure reply whose status code is "200" shows no dialog.
                if (!discoverResponse.getStatusCode().equals("200")) {
                    new ErrorDialogHelper().showErrorDialog(activity, discoverResponse.getMessage(), discoverResponse.getStatusCode());
                }

            }
        } catch (Exception x) {
            x.printStackTrace();
            new ErrorDialogHelper().showGenericError(activity);
        }

    }

    @Override
    public void onError(ApiError error) {

        if (!activity.binding.swipeRefresh.isRefreshing()) {
            activity.loader.dismiss();
        } else {
            activity.binding.swipeRefresh.setRefreshing(false);
        }

        new ErrorDialogHelper().showGenericError(activity);
        // Content is hidden after a transport error, whereas failure replies leave its visibility
        // untouched.
        activity.binding.contentLayout.setVisibility(View.GONE);
    }
}
