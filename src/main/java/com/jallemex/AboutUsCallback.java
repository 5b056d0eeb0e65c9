/*
 * Handles the About Us description request. On success it loads the first description entry as a
 * URL into the web view, and AboutUsLoadRunnable dismisses the activity's loading dialog three
 * seconds later. An empty list or a failed request dismisses the dialog at once and shows an error
 * dialog instead.
 */
package com.jallemex;

import android.content.Context;
import android.os.Handler;
import android.view.View;

import com.jallemex.model.DescriptionResponse;
import com.jallemex.network.ApiCallback;
import com.jallemex.network.ApiError;
import com.jallemex.util.ErrorDialogHelper;

class AboutUsCallback extends ApiCallback<DescriptionResponse> {

    final AboutUsActivity activity;

    AboutUsCallback(AboutUsActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(DescriptionResponse response) {
        // A null response hides the loading dialog and shows nothing else.
        if (response == null) {
            this.activity.loadingDialog.dismiss();
            return;
        }
        try {
            if (response.getDescriptions() != null && response.getDescriptions().size() > 0) {
                this.activity.binding.webView.setVisibility(View.VISIBLE);
                this.activity.binding.webView.loadUrl(response.getDescriptions().get(0).getDescription());
                // The Handler posts to the current thread's looper, so the dismiss runs 3000 ms
                // later on that same thread while the page starts loading.
                new Handler().postDelayed(new AboutUsLoadRunnable(this), 3000);
            } else {
                // An empty or missing list hides the loading dialog and shows the server's message
                // instead of a page.
                this.activity.loadingDialog.dismiss();
                new ErrorDialogHelper().showErrorDialog(this.activity, response.getMessage(), response.getStatusCode());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(ApiError error) {
        this.activity.loadingDialog.dismiss();
        new ErrorDialogHelper().showGenericError(this.activity);
    }
}
