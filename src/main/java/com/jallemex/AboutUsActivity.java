/*
 * Shows an about page in a web view once a page URL request succeeds, and swaps in an offline
 * panel when there is no network. onCreate sets up the window, the binding, the loading dialog and
 * a fling detector that finishes the activity on a rightward swipe. onResume sets the shared main
 * title and calls refreshContent, so the network check and the request run again each time the
 * screen comes back into view. loadPage shows the loading dialog and passes this activity to
 * AboutUsCallback, which receives the response.
 */
package com.jallemex;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.jallemex.databinding.WebViewBindingBase;
import com.jallemex.network.BaseApplication;
import com.jallemex.util.AppUtils;
import com.jallemex.util.LoadingDialog;
import com.google.firebase.inappmessaging.FirebaseInAppMessaging;

public class AboutUsActivity extends AppCompatActivity {

    WebViewBindingBase binding;
    Context context;
    private LinearLayout noInternetLayout, topPanel;
    private TextView retryText;
    /**
     * urlKey is the name that refreshContent sends to getPageUrl through loadPage.
     */
    String pageKey = "AboutUs", urlKey = "aboutusurl";
    final String mimeType = "text/html", encoding = "UTF-8";
    LoadingDialog loadingDialog;
    private GestureDetector gestureDetector;
    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {

        // Every touch reaches the detector before any child view. When the detector reports the
        // event handled, the event stops here and the web view never gets it.
        if (gestureDetector != null) {
            if (gestureDetector.onTouchEvent(motionEvent))
                return true;
        }
        return super.dispatchTouchEvent(motionEvent);
    }
    private class SwipeBackGestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onFling
                (MotionEvent me1, MotionEvent me2, float velocityX, float velocityY) {


            // Flings that drift more than 250 px vertically go to normal handling, so vertical
            // scrolling does not close the screen. Example: a move from x=100 to x=300 with 40 px
            // of vertical drift at 800 px/s passes both checks and finishes.
            if (Math.abs(me1.getY() - me2.getY()) > 250) {
                return false;
            }

                // A swipe from left to right closes the screen
                if (me2.getX() - me1.getX() > 120 && Math.abs(velocityX) > 200) {


                    finish();
                    return true;
                }

            return false;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        Window window = this.getWindow();
        // The suppression flag is set on the app-wide FirebaseInAppMessaging instance, not on this
        // activity alone.
        FirebaseInAppMessaging.getInstance().setMessagesSuppressed(true);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Clearing translucent status and asking to draw system bar backgrounds lets the window
        // paint its own status bar colour.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_about_us);
        loadingDialog = new LoadingDialog(this);
        // The detector must exist before any touch arrives. dispatchTouchEvent checks it for null,
        // but onTouchEvent does not.
        gestureDetector = new GestureDetector(new AboutUsActivity.SwipeBackGestureListener());

        context = this;
        // These views are looked up by id. refreshContent shows and hides them together with the
        // binding's web view container.
        noInternetLayout = (LinearLayout)findViewById(R.id.linearNoInternet);
        topPanel = (LinearLayout) findViewById(R.id.topPanel);
        retryText =(TextView)findViewById( R.id.txtRetry);

        binding.imgBack.setOnClickListener(new AboutUsBackListener(this));
        retryText.setOnClickListener(new AboutUsClickListener(this));

        // JavaScript is turned on before the callback loads any page into this web view.
        binding.webView.getSettings().setJavaScriptEnabled(true);

    }

    @Override
    protected void onResume() {

        super.onResume();

        // This needs the static MainActivity.mainTitle to have been set already; otherwise this
        // line throws.
        MainActivity.mainTitle.setText(getResources().getString(R.string.title_preview_about_us));

        // This runs on every resume, so coming back to the screen checks the network again and
        // requests the page again.
        refreshContent();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    final void refreshContent() {

        // When online, the offline and top panels are hidden and the web view is shown before the
        // fetch. When offline, the reverse happens and no request is made.
        if (AppUtils.isNetworkAvailable(context)) {

            noInternetLayout.setVisibility(View.GONE);
            topPanel.setVisibility(View.GONE);
            binding.linearWebView.setVisibility(View.VISIBLE);
            loadPage(urlKey);

        } else {

            binding.linearWebView.setVisibility(View.GONE);
            topPanel.setVisibility(View.VISIBLE);
            noInternetLayout.setVisibility(View.VISIBLE);
        }
    }

    public void loadPage(String urlName) {

        // The dialog is shown here, and dismissing it is left to AboutUsCallback.
        loadingDialog.show(getResources().getString(R.string.loading));
        BaseApplication.getApplication().getApiService().getPageUrl(urlName)
                .enqueue(new AboutUsCallback(this, this));
    }
}
