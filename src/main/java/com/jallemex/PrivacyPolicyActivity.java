/*
 * Sets up a portrait-only page with Firebase in-app messages suppressed, then asks the API service
 * for the page URL under urlKey; PrivacyPolicyCallback receives the reply.
 */
package com.jallemex;

import android.content.pm.ActivityInfo;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.google.firebase.inappmessaging.FirebaseInAppMessaging;
import com.jallemex.databinding.WebPageBinding;
import com.jallemex.network.BaseApplication;
import com.jallemex.util.LoadingDialog;

/**
 * Shows the privacy policy page, whose URL the server hands out under the settings key urlKey.
 * A failed request shows the no-internet panel, whose retry loads the page again.
 */
public class PrivacyPolicyActivity extends AppCompatActivity {

    WebPageBinding binding;
    LoadingDialog progress;
    /**
     * Settings key that onCreate passes to loadPage and so on to getPageUrl.
     */
    String urlKey = "privacypolicyurl";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FirebaseInAppMessaging.getInstance().setMessagesSuppressed(true);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_privacy_policy);
        progress = new LoadingDialog(this);
        // JavaScript is turned on before any page is loaded, so scripts on the fetched page can
        // run.
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.imgBack.setOnClickListener(new PrivacyPolicyBackListener(this));
        binding.txtRetry.setOnClickListener(new PrivacyPolicyClickListener(this));
        loadPage(urlKey);
    }

    public void loadPage(String key) {
        // Each call shows the loading dialog first and then queues the request, so the dialog is
        // up while the reply is pending.
        progress.show(getResources().getString(R.string.loading));
        BaseApplication.getApplication().getApiService().getPageUrl(key)
                .enqueue(new PrivacyPolicyCallback(this, this));
    }
}
