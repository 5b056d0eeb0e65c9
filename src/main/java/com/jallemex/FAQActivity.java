/*
 * Shows the FAQ page after it checks the network, and hides the content behind a no-internet
 * layout when offline. On create it sets up the binding, the loading dialog and the back and retry
 * listeners, then runs the network check. When online, loadPage fetches the page address for the
 * urlKey "faqurl" through the API service, and FaqCallback handles the reply. A rightward
 * horizontal fling anywhere on the screen closes the activity.
 */
package com.jallemex;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.jallemex.databinding.WebPageBaseBinding;
import com.jallemex.network.BaseApplication;
import com.jallemex.util.AppUtils;
import com.jallemex.util.LoadingDialog;
import com.google.firebase.inappmessaging.FirebaseInAppMessaging;

public class FAQActivity extends AppCompatActivity {
    final String contentType = "text/html";
    final String encoding = "UTF-8";
    WebPageBaseBinding binding;
    LoadingDialog progressDialog;
    String pageType = "Privacy";
    String urlKey = "faqurl";
    private GestureDetector gestureDetector;
    private LinearLayout noInternetLayout;
    private TextView retryText;

    /**
     * Runs at the end of onCreate, after noInternetLayout and the binding exist, because it
     * touches both.
     */
    final void showContentOrOffline(){
        if(AppUtils.isNetworkAvailable(this)){
            noInternetLayout.setVisibility(View.GONE);
            binding.scrollMain.setVisibility(View.VISIBLE);
            // The page is only requested when the network check passes. Offline, nothing is sent.
            loadPage(urlKey);
        } else{
            noInternetLayout.setVisibility(View.VISIBLE);
            binding.scrollMain.setVisibility(View.GONE);
        }
    }

    public void loadPage(String key) {
        // The loading dialog is shown before the request is queued, and FaqCallback receives the
        // reply.
        progressDialog.show(getResources().getString(R.string.loading));
        BaseApplication.getApplication().getApiService().getPageUrl(key).enqueue(new FaqCallback(this, this));
    }

    private class FlingToExitListener extends GestureDetector.SimpleOnGestureListener {

        private FlingToExitListener() {
        }

        @Override
        public boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent1, float velocityX, float velocityY) {
            // More than 250 px of vertical drift means the gesture is not a horizontal swipe, so
            // it is rejected.
            if (Math.abs(motionEvent.getY() - motionEvent1.getY()) > 250.0f) {
                return false;
            }
            // A swipe must move right by more than 120 px and go faster than 200 px/s
            // horizontally. For example, x from 100 to 300 at 500 px/s closes the screen, while a
            // leftward swipe never does.
            if (motionEvent1.getX() - motionEvent.getX() <= 120.0f || Math.abs(velocityX) <= 200.0f) {
                return false;
            }
            FAQActivity.this.finish();
            return true;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        // Touches go to the gesture detector first. Only touches it does not consume reach the
        // normal view dispatch, so a detected fling swallows the event.
        // The null check covers touches that arrive before onCreate has created the detector.
        if (this.gestureDetector == null || !this.gestureDetector.onTouchEvent(motionEvent)) {
            return super.dispatchTouchEvent(motionEvent);
        }
        return true;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        FirebaseInAppMessaging.getInstance().setMessagesSuppressed(true);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_faq);
        this.progressDialog = new LoadingDialog(this);
        this.gestureDetector = new GestureDetector(new FlingToExitListener());
        noInternetLayout = (LinearLayout) findViewById(R.id.linearNoInternet);
        retryText = findViewById(R.id.txtRetry);
        this.binding.imgBack.setOnClickListener(new FaqBackClickListener(this));
        // JavaScript is switched on before any page is loaded into the web view.
        binding.webView.getSettings().setJavaScriptEnabled(true);
        retryText.setOnClickListener(new FaqClickListener(this));
        showContentOrOffline();
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        // gestureDetector is set in onCreate, so touches that reach this method after creation
        // always find it non-null.
        return this.gestureDetector.onTouchEvent(motionEvent);
    }
}
