/*
 * Handles the FAQ description response for FAQActivity. When descriptions come back, the first
 * one's text is loaded as a URL into the activity's web view, and the progress dialog is left for
 * the delayed runnable to close. A null response only dismisses the dialog, while an empty or
 * missing list dismisses it and shows the server's message and status code. It reads the
 * activity's progressDialog and binding directly, so the activity must create both before the
 * request is sent.
 */
package com.jallemex;

import android.content.Context;
import android.os.Handler;
import android.webkit.WebViewClient;

import com.jallemex.model.DescriptionResponse;
import com.jallemex.network.ApiCallback;
import com.jallemex.network.ApiError;
import com.jallemex.util.ErrorDialogHelper;

class FaqCallback extends ApiCallback<DescriptionResponse> {
    final FAQActivity activity;

    FaqCallback(FAQActivity faqActivity, Context context) {
        super(context);
        this.activity = faqActivity;
    }

    @Override
    public void onSuccess(DescriptionResponse response) {
        if (response == null) {
            this.activity.progressDialog.dismiss();
            return;
        }
        try {
            if (response.getDescriptions() != null && response.getDescriptions().size() > 0) {
                // A plain WebViewClient keeps link navigation inside this web view instead of
                // handing it to a browser.
                this.activity.binding.webView.setWebViewClient(new WebViewClient());
                this.activity.binding.webView.loadUrl(response.getDescriptions().get(0).getDescription());
                // After three seconds a FaqLoadRunnable built from this callback runs on the main
                // looper and hides the progress dialog.
                new Handler().postDelayed(new FaqLoadRunnable(this), 3000);
            } else {
                this.activity.progressDialog.dismiss();
                new ErrorDialogHelper().showErrorDialog(this.activity, response.getMessage(), response.getStatusCode());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(ApiError error) {
        this.activity.progressDialog.dismiss();
        new ErrorDialogHelper().showGenericError(this.activity);
    }
}
