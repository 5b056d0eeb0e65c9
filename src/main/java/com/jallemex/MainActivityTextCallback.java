/*
 * Fills MainActivity's referText with the text of the first item in a settings reply. A null
 * reply, an empty list or null text leaves the current text unchanged.
 */
package com.jallemex;

import android.content.Context;

import com.jallemex.model.SettingsTextResponse;
import com.jallemex.network.ApiCallback;
import com.jallemex.network.ApiError;

class MainActivityTextCallback extends ApiCallback<SettingsTextResponse> {
    final MainActivity activity;

    MainActivityTextCallback(MainActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(SettingsTextResponse response) {
        try {
            if (response != null
                    && response.getItems() != null
                    && response.getItems().size() > 0
                    && response.getItems().get(0).getText() != null) {
                activity.referText.setText(response.getItems().get(0).getText());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Errors are ignored, so the referral text keeps whatever it showed before.
     */
    @Override
    public void onError(ApiError error) {
    }
}
