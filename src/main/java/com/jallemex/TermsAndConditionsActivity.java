/*
 * Shows the terms and conditions page in a web view. onCreate locks the screen to portrait, turns
 * off Firebase in-app messages, sets up the back button and the retry text, and calls loadTerms.
 * Without a network, loadTerms shows the no-internet panel. With a network, it shows the page area
 * and a loading dialog, loads the terms URL from resources, and posts TermsRunnable to run three
 * seconds later.
 */
package com.jallemex;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.jallemex.databinding.ScrollWebBindingBase;
import com.jallemex.util.AppUtils;
import com.jallemex.util.LoadingDialog;
import com.google.firebase.inappmessaging.FirebaseInAppMessaging;

public class TermsAndConditionsActivity extends AppCompatActivity {

    ScrollWebBindingBase binding;
    String screenName = "Privacy";
    LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_termsandcondition);
        loadingDialog = new LoadingDialog(this);
        FirebaseInAppMessaging.getInstance().setMessagesSuppressed(true);


        binding.imgBack.setOnClickListener(new BackClickListener(this));

        // JavaScript is turned on before the first load so that scripts on the terms page run.
        binding.webView.getSettings().setJavaScriptEnabled(true);

        loadTerms();
        binding.txtRetry.setOnClickListener(new TermsClickListener(this));

    }

    void loadTerms() {
        if (AppUtils.isNetworkAvailable(this)) {
            binding.linearNoInternet.setVisibility(View.GONE);
            binding.scrollView.setVisibility(View.VISIBLE);
            loadingDialog.show(getResources().getString(R.string.loading));

            binding.webView.loadUrl(getResources().getString(R.string.terms_url));
            final Handler handler = new Handler();
            // TermsRunnable runs after a fixed 3000 ms, whether or not the page has finished
            // loading by then.
            handler.postDelayed(new TermsRunnable(this), 3000);

        } else {
            // Without a network, the page area is hidden and the no-internet panel is shown
            // instead.
            binding.linearNoInternet.setVisibility(View.VISIBLE);
            binding.scrollView.setVisibility(View.GONE);
        }
    }
}
