/*
 * Stores the title and description of the first item in the info response on the impact fragment,
 * where showDialog reads them later. The response, success flag, data list and list size are
 * checked in turn, so a missing piece at any level leaves the previous dialog text unchanged.
 * Errors are ignored.
 */
package com.jallemex.browse;

import android.content.Context;

import com.jallemex.model.ListResponse;
import com.jallemex.network.ApiCallback;
import com.jallemex.network.ApiError;

class UserInfoCallback extends ApiCallback<ListResponse> {
    final ImpactFragment fragment;

    UserInfoCallback(ImpactFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(ListResponse result) {
        try {
            if (result != null) {
                if (result.getSuccess() != null) {
                    // Only a success value of "true", in any letter case, updates the text. A null
                    // title or description is stored as it is, and showDialog then keeps its
                    // default text.
                    if (result.getSuccess().equalsIgnoreCase("true")) {
                        if (result.getData() != null) {
                            if (result.getData().size() > 0) {
                                fragment.dialogTitle = result.getData().get(0).getTitle();
                                fragment.dialogMessage = result.getData().get(0).getDescription();
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(ApiError error) {
    }
}
