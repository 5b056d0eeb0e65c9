/*
 * Toggles the favourite state of a product on the details screen. Adding needs a stored user_id,
 * or a login dialog is shown instead. Removing runs without that check.
 */
package com.jallemex;

import android.view.View;

import com.jallemex.model.ProductListResponse;
import com.jallemex.util.AppUtils;

class DiscoverActionClickListener implements View.OnClickListener {
    final DiscoverItemDetailsActivity activity;
    final ProductListResponse.Product item;

    DiscoverActionClickListener(DiscoverItemDetailsActivity discoverItemDetailsActivity, ProductListResponse.Product product) {
        this.activity = discoverItemDetailsActivity;
        this.item = product;
    }

    @Override
    public void onClick(View v) {
        // Only an isFavourite of 0 counts as not favourited. Any other value takes the remove
        // path.
        if (this.item.getIsFavourite().intValue() == 0) {
            if (!AppUtils.getPreference(this.activity, "user_id", "").equalsIgnoreCase("")) {
                this.activity.addToFavourites();
            } else {
                this.activity.showLoginDialog(this.activity);
            }
        } else {
            this.activity.removeFromFavourites();
        }
    }
}
