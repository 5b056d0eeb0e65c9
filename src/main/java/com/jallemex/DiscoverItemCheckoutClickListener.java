/*
 * Runs the checkout button in the pickup-slot dialog. It copies the first selected slot into
 * static fields of DiscoverItemDetailsActivity and checks for a stored user id and remaining
 * servings. It then starts YourOrderActivity with the product, price, slot and a quantity capped
 * at the slot's limit. The static fields are shared state, so values from an earlier click stay in
 * place when no slot is now selected.
 */
package com.jallemex;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

import com.jallemex.browse.DiscoverFragment;
import com.jallemex.util.AppUtils;
import com.jallemex.util.ErrorDialogHelper;

class DiscoverItemCheckoutClickListener implements View.OnClickListener {
    final DiscoverItemDetailsActivity activity;
    final Dialog dialog;

    DiscoverItemCheckoutClickListener(DiscoverItemDetailsActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Take the first selected pickup slot
        for (int i = 0; i < DiscoverItemDetailsActivity.pickupList.size(); i++) {
            // Stops at the first selected slot, so when several are marked only the earliest in
            // the list counts.
            if (DiscoverItemDetailsActivity.pickupList.get(i).isSelected()) {
                DiscoverItemDetailsActivity.selectedPickupTime =
                        String.valueOf(DiscoverItemDetailsActivity.pickupList.get(i).getPickupTimeId());
                // getRemainingQty returns text here, which is parsed to set the quantity cap.
                DiscoverItemDetailsActivity.maxQuantity =
                        Integer.parseInt(DiscoverItemDetailsActivity.pickupList.get(i).getRemainingQty());
                DiscoverItemDetailsActivity.selectedPickupTimeDetails =
                        DiscoverItemDetailsActivity.pickupList.get(i).getPickupFromTime()
                                + "-"
                                + DiscoverItemDetailsActivity.pickupList.get(i).getPickupToTime();
                break;
            }
        }

        String pickupTime = DiscoverItemDetailsActivity.selectedPickupTime;
        // The null check must run first because TextUtils.isEmpty is given the same value; an
        // unset slot leads to the toast branch.
        if (pickupTime != null && !TextUtils.isEmpty(pickupTime)) {
            // The fragment's static selection is cleared before the login and stock checks, so it
            // is cleared even when checkout does not start.
            DiscoverFragment.selectedProduct = null;

            String userId = AppUtils.getPreference(activity, "user_id", "");
            // An empty "user_id" preference means no one is signed in, which leads to the login
            // dialog.
            if (!userId.equalsIgnoreCase("")) {
                // This checks the product's overall remaining quantity, not the slot's.
                if (activity.product.getRemainingQty().intValue() > 0) {
                    // Order no more than the slot allows
                    int quantity = DiscoverItemDetailsActivity.maxQuantity;
                    int selectedQty =
                            Integer.parseInt(activity.binding.txtItemCount.getText().toString());
                    // Caps the order at the slot's remaining quantity. For example, a cap of 3
                    // with a count of "5" orders 3, and a count of "2" orders 2.
                    if (quantity < selectedQty) {
                        quantity = DiscoverItemDetailsActivity.maxQuantity;
                    } else {
                        quantity = Integer.parseInt(
                                activity.binding.txtItemCount.getText().toString());
                    }

                    try {
                        JSONObject props = new JSONObject();
                        props.put("device", "Android");
                        // The analytics event carries only a device property, and a JSON failure
                        // is ignored so checkout still proceeds.
                        activity.mixpanel.track("CheckOut_Click", props);
                    } catch (JSONException e) {
                        e.getMessage();
                    }

                    Intent intent = new Intent(activity.context, YourOrderActivity.class);
                    // The product sent on is given the slot's cap as its remaining quantity,
                    // replacing the value it had.
                    activity.product.setRemainingQty(
                            Integer.valueOf(DiscoverItemDetailsActivity.maxQuantity));
                    // These extra keys are case-sensitive, so the receiving screen must read them
                    // with exactly this spelling.
                    intent.putExtra("ProductDetailS", activity.product);
                    intent.putExtra("CheckOuT",
                            activity.binding.itemPrice.getText().toString());
                    intent.putExtra("discoverID", activity.discoverId);
                    intent.putExtra("pickUpTime", DiscoverItemDetailsActivity.selectedPickupTime);
                    intent.putExtra("pickUpTimeDetails", DiscoverItemDetailsActivity.selectedPickupTimeDetails);
                    intent.putExtra("CounT", quantity);
                    activity.startActivity(intent);
                } else {
                    ErrorDialogHelper dialogHelper = new ErrorDialogHelper();
                    dialogHelper.showErrorDialog(activity,
                            "There is no servings left, please try again tomorrow.", "200");
                }
            } else {
                activity.showLoginDialog(activity);
            }

            // Closes the slot dialog whether checkout started, stock ran out or the login dialog
            // was shown.
            activity.hideFilterDialog(dialog);
        } else {
            String msg = activity.getResources().getString(R.string.toast_preview_select_pickup);
            Toast.makeText(activity.context, msg, Toast.LENGTH_SHORT).show();
        }
    }
}
