/*
 * Settings screen that writes its title into MainActivity's static title view on create and on
 * each resume. Account rows for logout, change password and mobile number are shown only when a
 * user id is stored. FAQ, privacy, rate-us and logout clicks go through onClick, which tracks
 * analytics events and opens screens. Logout sends an asynchronous request handled by
 * LogoutCallback; when offline it swaps the main layout for a no-internet panel, whose retry text
 * is handled by SettingsRefreshClickListener.
 */
package com.jallemex;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.jallemex.databinding.SettingsBinding;
import com.jallemex.network.BaseApplication;
import com.jallemex.util.AppUtils;
import com.jallemex.util.LoadingDialog;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import org.json.JSONException;
import org.json.JSONObject;

public class SettingsActivity extends AppCompatActivity implements View.OnClickListener {
    SettingsBinding binding;
    Context context;
    MixpanelAPI analytics;
    LoadingDialog loadingDialog;
    String screenName = "Settings";
    private LinearLayout noInternetLayout;
    private TextView retryText;

    /**
     * Shows exactly one of relMain and the no-internet panel, based on the current connectivity.
     * Calling it again restores the main layout once the network is back.
     */
    final void updateNoInternetView() {
        if (AppUtils.isNetworkAvailable(this.context)) {
            this.noInternetLayout.setVisibility(View.GONE);
            this.binding.relMain.setVisibility(View.VISIBLE);
        } else {
            this.binding.relMain.setVisibility(View.GONE);
            this.noInternetLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The loading dialog is shown before the request is queued, and LogoutCallback receives the
     * reply. pushId is the regId value from the ah_firebase preferences, or "" when none is
     * stored.
     */
    public void logout(String id, String secret, String auth, String pushId) {
        this.loadingDialog.show(getResources().getString(R.string.loading));
        BaseApplication.getApplication().getApiService().logout(id, secret, auth, pushId).enqueue(new LogoutCallback(this, this.context));
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        // Cases that break fall through to startActivity with the chosen intent. Cases that return
        // handle the click themselves, and the default case ignores any other view.
        switch (v.getId()) {
            default:
                return;
            case R.id.linearFaq:
                try {
                    JSONObject props = new JSONObject();
                    props.put("device", "Android");
                    this.analytics.track("FAQs_Click", props);
                } catch (JSONException e) {
                    // A JSON error is ignored, and the FAQ screen still opens.
                    e.getMessage();
                }
                intent = new Intent(this.context, FAQActivity.class);
                break;
            case R.id.linearLogout:
                // When offline, the logout click only swaps in the no-internet panel.
                if (!AppUtils.isNetworkAvailable(this.context)) {
                    updateNoInternetView();
                    return;
                }
                // With a stored user, the server logout runs and the click ends here. Without one,
                // the row opens LoginActivity instead.
                if (!AppUtils.getPreference(this.context, "user_id", "").equalsIgnoreCase("")) {
                    try {
                        JSONObject props2 = new JSONObject();
                        props2.put("device", "Android");
                        this.analytics.track("Log_Out_Click", props2);
                    } catch (JSONException e2) {
                        e2.getMessage();
                    }
                    logout(AppUtils.getPreference(this.context, "user_id", ""), AppUtils.getPreference(this.context, "secret_key", ""), AppUtils.getPreference(this.context, "auth_token", ""), this.context.getSharedPreferences("ah_firebase", 0).getString("regId", ""));
                    return;
                }
                intent = new Intent(this.context, LoginActivity.class);
                break;
            case R.id.linearPrivacyPolicy:
                intent = new Intent(this.context, PrivacyPolicyActivity.class);
                break;
            case R.id.linearRateus:
                try {
                    // The store app's market URI is tried first. If no activity handles it, the
                    // ActivityNotFoundException branch opens the store's web page for the same
                    // package.
                    Intent intent2 = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + this.context.getPackageName()));
                    startActivity(intent2);
                    return;
                } catch (ActivityNotFoundException e3) {
                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + this.context.getPackageName())));
                    return;
                }
        }
        this.context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.context = this;
        // Suppresses Firebase in-app messages on this screen.
        com.google.firebase.inappmessaging.FirebaseInAppMessaging.getInstance().setMessagesSuppressed(true);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_settings);
        View view = this.binding.getRoot();
        this.loadingDialog = new LoadingDialog(this.context);
        this.noInternetLayout = view.findViewById(R.id.linearNoInternet);
        this.retryText = view.findViewById(R.id.txtRetry);
        this.analytics = MixpanelAPI.getInstance(this.context, this.context.getResources().getString(R.string.minpanel_token));
        // MainActivity.mainTitle is a static view used directly here, so it must already be set
        // when this screen is created.
        MainActivity.mainTitle.setText(getResources().getString(R.string.txt_preview_settings));
        this.binding.linearChangePass.setOnClickListener(new SettingsChangePasswordClickListener(this));
        this.binding.linearMobileNo.setOnClickListener(new SettingsChangeMobileClickListener(this));
        if (!AppUtils.getPreference(this.context, "user_id", "").equalsIgnoreCase("")) {
            this.binding.linearLogout.setVisibility(View.VISIBLE);
            this.binding.linearChangePass.setVisibility(View.VISIBLE);
            this.binding.linearMobileNo.setVisibility(View.VISIBLE);
            // The logout listener is attached only for a stored user; the hidden row gets none.
            this.binding.linearLogout.setOnClickListener(this);
        } else {
            this.binding.linearLogout.setVisibility(View.GONE);
            this.binding.linearChangePass.setVisibility(View.GONE);
            this.binding.linearMobileNo.setVisibility(View.GONE);
        }
        this.binding.linearFaq.setOnClickListener(this);
        this.binding.linearPrivacyPolicy.setOnClickListener(this);
        this.binding.linearRateus.setOnClickListener(this);
        this.binding.txtVersion.setText("Version 3.6 \n© 2021 Lantern Street");
        this.retryText.setOnClickListener(new SettingsRefreshClickListener(this));
        this.binding.imgBack.setOnClickListener(new SettingsBackListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The shared title is written again on every return to the foreground, not only on
        // creation.
        MainActivity.mainTitle.setText(getResources().getString(R.string.txt_preview_settings));
    }
}
