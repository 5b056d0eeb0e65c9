/*
 * Records in preferences that the messaging token update succeeded, setting update_fcmm to "yes"
 * only when the reply has success "true" and status "200".
 */
package com.jallemex;

import android.content.Context;

import com.jallemex.model.BaseResponse;
import com.jallemex.network.ApiCallback;
import com.jallemex.network.ApiError;
import com.jallemex.util.AppUtils;

class FcmUpdateCallback extends ApiCallback<BaseResponse> {
    final MainActivity activity;

    FcmUpdateCallback(MainActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    /**
     * Errors are ignored, leaving update_fcmm unchanged.
     */
    @Override
    public void onError(ApiError error) {
    }

    @Override
    public void onSuccess(BaseResponse response) {
        try {
            // Every other reply, including a null one, leaves the preference as it was.
            if(response != null && response.getSuccess() != null && response.getSuccess().equalsIgnoreCase("true") && response.getStatusCode().equals("200")) {
                AppUtils.putStringPref(this.activity.getApplicationContext(), "update_fcmm", "yes");
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }
}
