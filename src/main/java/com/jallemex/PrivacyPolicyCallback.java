package com.jallemex;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.webkit.WebViewClient;

import com.jallemex.model.DescriptionResponse;
import com.jallemex.network.ApiCallback;
import com.jallemex.network.ApiError;
import com.jallemex.util.ErrorDialogHelper;

/**
 * Handles the privacy policy page response for PrivacyPolicyActivity. When at least one
 * description is present, the first one is loaded as a URL into the web view, and
 * HideLoaderRunnable hides the progress loader three seconds later. An empty list hides the loader
 * and shows the server's error. A failed call shows the offline panel in place of the scroll view.
 */
class PrivacyPolicyCallback extends ApiCallback<DescriptionResponse> {
    final PrivacyPolicyActivity activity;

    PrivacyPolicyCallback(PrivacyPolicyActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(DescriptionResponse response) {

        // A null response hides the loader and returns early.
        if (response == null) {
            activity.progress.dismiss();
            return;
        }

        try
        {
            if (response.getDescriptions() != null && response.getDescriptions().size() > 0) {

                activity.binding.scrollView.setVisibility(View.VISIBLE);
                activity.binding.linearNoInternet.setVisibility(View.GONE);
                // Setting a plain WebViewClient makes links load inside this web view instead of
                // being handed to another app.
                activity.binding.webView.setWebViewClient(new WebViewClient());
                // The description text is used as a URL to load, not rendered as HTML.
                activity.binding.webView.loadUrl(response.getDescriptions().get(0).getDescription());

                // Hide the loader after giving the page time to render
                new Handler().postDelayed(new HideLoaderRunnable(this), 3000L);

            } else {

                // The loader is hidden at once here, because no page load follows.
                activity.progress.dismiss();
                new ErrorDialogHelper().showErrorDialog(activity, response.getMessage(), response.getStatusCode());
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    @Override
    public void onError(ApiError error) {
        // Swaps the scroll view for the offline panel, the reverse of the success path.
        activity.progress.dismiss();
        activity.binding.linearNoInternet.setVisibility(View.VISIBLE);
        activity.binding.scrollView.setVisibility(View.GONE);
    }
}
