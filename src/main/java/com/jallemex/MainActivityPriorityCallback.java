/*
 * Reads a priority word from the first description entry and asks MainActivity to show its update
 * dialog. The word is compared case-insensitively: "Medium" passes "0" and "High" passes "1".
 */
package com.jallemex;

import android.content.Context;

import com.jallemex.model.DescriptionResponse;
import com.jallemex.network.ApiCallback;
import com.jallemex.network.ApiError;

class MainActivityPriorityCallback extends ApiCallback<DescriptionResponse> {

    final MainActivity activity;

    MainActivityPriorityCallback(MainActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(DescriptionResponse response) {
        if (response == null) return;
        try {
            if (response.getDescriptions() != null && response.getDescriptions().size() > 0) {
                String desc = response.getDescriptions().get(0).getDescription();
                if (desc != null) {
                    // Any other value, such as "Low", shows no dialog, and so do a missing entry
                    // and a null description.
                    if (desc.equalsIgnoreCase("Medium")) {
                        this.activity.showUpdateDialog("0");
                    } else if (desc.equalsIgnoreCase("High")) {
                        this.activity.showUpdateDialog("1");
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Failures are ignored, so a failed request also shows no dialog.
     */
    @Override
    public void onError(ApiError error) {

    }
}
