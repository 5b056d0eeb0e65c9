/*
 * Loads the category list reply into MainActivity's filters and savedFilters lists, each built by
 * DiscoverFragment.addAllCategory from the returned items. A "true" success flag (any case)
 * updates both lists. Any other flag shows the server message and status code in an error dialog.
 * Exceptions inside the handler are caught and printed, including a failed cast of the items to
 * ArrayList or of the activity to MainActivity. A null reply changes nothing.
 */
package com.jallemex.browse;

import android.content.Context;

import com.jallemex.MainActivity;
import com.jallemex.model.ImageListResponse;
import com.jallemex.network.ApiCallback;
import com.jallemex.network.ApiError;
import com.jallemex.util.ErrorDialogHelper;

import java.util.ArrayList;

class CategoryListCallback extends ApiCallback<ImageListResponse> {


    final DiscoverFragment owner;


    CategoryListCallback(DiscoverFragment discoverFragment, Context context) {
        super(context);
        this.owner = discoverFragment;
    }

    @Override
    public void onSuccess(final ImageListResponse result) {

        if (result == null) return;

        try {
            if (result.getSuccess().equalsIgnoreCase("true")) {


                ((MainActivity) owner.activity).filters = owner.addAllCategory(((ArrayList<ImageListResponse.ImageItem>) result.getItems()));
                ((MainActivity) owner.activity).savedFilters = owner.addAllCategory(((ArrayList<ImageListResponse.ImageItem>) result.getItems()));

                // Only the first entry starts out selected
                for (int j = 0; j < ((MainActivity) owner.activity).filters.size(); j++) {
                    // Both lists get the same flags by index, so three categories become selected,
                    // unselected, unselected. The loop runs to filters.size(), so savedFilters
                    // must be at least as long as filters.
                    if (j == 0) {
                        ((MainActivity) owner.activity).filters.get(j).setSelected(true);
                        ((MainActivity) owner.activity).savedFilters.get(j).setSelected(true);
                    } else {

                        ((MainActivity) owner.activity).filters.get(j).setSelected(false);
                        ((MainActivity) owner.activity).savedFilters.get(j).setSelected(false);

                    }
                }
            } else {
                new ErrorDialogHelper().showErrorDialog(owner.activity, result.getMessage(), result.getStatusCode());
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onError(ApiError apiError) {

    }
}
