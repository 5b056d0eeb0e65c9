/*
 * Fills the search dialog's ListView from the reply to a search request and reports failures. A
 * "true" success flag (any case) binds the banners through a DiscoverFragment.SearchAdapter and
 * attaches SearchResultClickListener with the same reply. Any other flag binds an empty adapter so
 * the earlier suggestions disappear. Network errors and exceptions while handling the reply both
 * show the generic error dialog.
 */
package com.jallemex.browse;

import android.app.Dialog;
import android.content.Context;
import android.widget.ListView;

import com.jallemex.model.BannerResponse;
import com.jallemex.network.ApiCallback;
import com.jallemex.network.ApiError;
import com.jallemex.util.ErrorDialogHelper;

import java.util.ArrayList;

class SearchResultCallback extends ApiCallback<BannerResponse> {

    final DiscoverFragment owner;
    final ListView listView;
    final Dialog dialog;

    SearchResultCallback(DiscoverFragment discoverFragment, Context context, ListView listView, Dialog dialog) {
        super(context);
        this.owner = discoverFragment;
        this.listView = listView;
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(BannerResponse result) {

        // A null body is ignored, with no dialog.
        if (result == null) return;

        try {
            if (result.getSuccess().equalsIgnoreCase("true")) {

                DiscoverFragment.SearchAdapter searchAdapter = owner.new SearchAdapter(result.getBanners());
                listView.setAdapter(searchAdapter);
                listView.setOnItemClickListener(new SearchResultClickListener(this,result));

            } else {

                ArrayList<BannerResponse.Banner> list = new ArrayList<>();
                DiscoverFragment.SearchAdapter searchAdapter = owner.new SearchAdapter(list);
                listView.setAdapter(searchAdapter);

                // A failed flag with status "200" only clears the list; any other status code also
                // shows the server message.
                if (!result.getStatusCode().equals("200"))
                    new ErrorDialogHelper().showErrorDialog(owner.activity, result.getMessage(), result.getStatusCode());

            }
        } catch (Exception e) {
            e.printStackTrace();
            new ErrorDialogHelper().showGenericError(owner.activity);
        }
    }

    @Override
    public void onError(ApiError apiError) {
        new ErrorDialogHelper().showGenericError(owner.activity);
    }

}
