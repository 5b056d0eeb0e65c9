/*
 * Launch screen that shows a fullscreen splash layout and checks the INTERNET permission. If the
 * permission is granted, it posts SplashNavigationRunnable on its handler to run after five
 * seconds. onDestroy clears that same handler, so the activity's lifetime bounds the pending
 * navigation.
 */
package com.jallemex;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.app.ActivityCompat;

import androidx.core.content.ContextCompat;

import com.jallemex.util.AppUtils;
import com.jallemex.util.LoadingDialog;

public class SplashActivity extends Activity {
    String screenName = "Splash";
    Context context;
    private LoadingDialog loadingDialog;
    SharedPreferences preferences;
    String versionKey = "androidversion";
    /**
     * A Handler created without arguments uses the current thread's looper, here the main thread,
     * so the runnable runs on the UI thread.
     */
    final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The title is removed and the window made fullscreen before super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        // Portrait is locked only below API 26.
        if (Build.VERSION.SDK_INT < 26) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.activity_splash);
        com.google.firebase.inappmessaging.FirebaseInAppMessaging.getInstance().setMessagesSuppressed(true);
        this.context = this;
        this.loadingDialog = new LoadingDialog(this);
        Log.d(this.screenName, "User Id [" + AppUtils.getPreference(this, "user_id", "") + "] ");
        this.preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // When the permission reads as denied, only a request with code 1 is made here and no
        // navigation is posted.
        if (ContextCompat.checkSelfPermission(this, "android.permission.INTERNET") == PackageManager.PERMISSION_DENIED) {
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.INTERNET"}, 1);
        } else {
            // Navigates after 5000 ms; onDestroy cancels it, so leaving the splash early opens
            // nothing.
            this.handler.postDelayed(new SplashNavigationRunnable(this), 5000L);
        }
    }

    @Override
    protected void onDestroy() {
        // A null token matches every runnable and message posted to this handler.
        this.handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
