/*
 * Continues the order flow once the server accepts a new phone number. It updates the phone label
 * and the static selectedAddress, gathers the chosen promo's id, code and discount, and starts the
 * payment screen with the totals. A rejected number reopens the phone dialog with the server's
 * message in a toast.
 */
package com.jallemex;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.jallemex.model.BaseResponse;
import com.jallemex.network.ApiCallback;
import com.jallemex.network.ApiError;
import com.jallemex.util.ErrorDialogHelper;

/**
 * Handles the reply to the phone-number update. On success it opens the payment screen
 * with the order totals and the selected promo.
 */
class PhoneUpdateResponseHandler extends ApiCallback<BaseResponse> {
    final ConfirmOrderActivity activity;
    final String phone;

    PhoneUpdateResponseHandler(ConfirmOrderActivity confirmOrderActivity, Context context, String phone) {
        super(context);
        this.activity = confirmOrderActivity;
        this.phone = phone;
    }

    @Override
    public void onSuccess(BaseResponse response) {
        try {
            // Dismissed first, so the loading dialog closes even if the reply is null or reading
            // it throws.
            this.activity.loadingDialog.dismiss();
            if (response == null) {
                return;
            }

            if (response.getSuccess().equalsIgnoreCase("true")) {

                String promoCodeId = "";
                String promoCodeName = "";
                String discountAmount = "";
                // A promoSelection of -1 means no promo is selected. In that case all three
                // promo extras are sent as empty strings.
                if (this.activity.promoAdapter != null && this.activity.promoSelection != -1) {
                    promoCodeId = this.activity.promoCodes.get(this.activity.promoSelection).getId();
                    // The promo at index 0 sends its id but an empty code name. Only positions
                    // above 0 send a code.
                    if (this.activity.promoSelection > 0) {
                        promoCodeName = this.activity.promoCodes.get(this.activity.promoSelection).getCode();
                    } else promoCodeName = "";
                    // The discount is read back from its label. The text "Apply" means no
                    // discount. Otherwise "-" and "$" are stripped and the value is formatted to
                    // two decimals, so "-$3.5" is sent as "3.50". Any other text makes parseDouble
                    // throw.
                    if (!this.activity.binding.txtDiscount.getText().toString().trim().equalsIgnoreCase("Apply"))
                        discountAmount = String.format("%.2f", Double.parseDouble(this.activity.binding.txtDiscount.getText().toString().replace("-", "").replace("$", "")));
                }
                Log.e("fd","Place_Orderr strCouponDiscount : " + promoCodeId);
                Log.e("fd","Place_Orderr strCouponDiscount : " + discountAmount);
                this.activity.binding.txtPhone.setText("Phone: \n"+ phone);
                // Overwrites the static value first set from the order summary, so later reads see
                // the new number.
                ConfirmOrderActivity.selectedAddress = phone;
                Intent orderIntent = new Intent(activity.context, OrderPaymentActivity.class);
                // The extra keys are spelled exactly as the payment screen must read them,
                // including the odd casing of "GranDTotaL".
                orderIntent.putExtra("GranDTotaL", this.activity.grandTotal);
                orderIntent.putExtra("ProductID", this.activity.productId);
                orderIntent.putExtra("redeemPoints", this.activity.redeemPoints);
                orderIntent.putExtra("strSelectedPromocodeID", promoCodeId);
                orderIntent.putExtra("strCouponCodeName", promoCodeName);
                orderIntent.putExtra("strCouponDiscount", discountAmount);
                this.activity.startActivity(orderIntent);

            } else {
                // The dialog reopens so the user can try again, and the toast shows the server's
                // reason.
                this.activity.showPhoneNumberDialog();
                Toast.makeText(activity.context, response.getMessage(), Toast.LENGTH_SHORT).show();
            }

        } catch (Exception e) {
            // Exceptions are only printed, so no payment screen opens and no error is shown.
            e.printStackTrace();
        }

    }

    @Override
    public void onError(ApiError error) {
        this.activity.loadingDialog.dismiss();
        new ErrorDialogHelper().showGenericError(activity);
    }
}
