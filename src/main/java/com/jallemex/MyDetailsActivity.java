/*
 * Shows the signed-in user's profile on a form with gender and state spinners. refreshScreen
 * starts a chain: the states request goes first, then MyDetailsStatesCallback fills the state
 * spinner and calls fetchUserDetails, whose callback receives the profile. The static needsRefresh
 * flag lets another screen ask for that chain to run again on the next resume.
 */
package com.jallemex;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.google.firebase.inappmessaging.FirebaseInAppMessaging;
import com.google.gson.Gson;
import com.jallemex.adapter.SpinnerItemAdapter;
import com.jallemex.databinding.EditProfileBinding;
import com.jallemex.model.SpinnerItem;
import com.jallemex.model.StateResponse;
import com.jallemex.network.BaseApplication;
import com.jallemex.util.AppUtils;
import com.jallemex.util.LoadingDialog;

import java.util.ArrayList;

/**
 * Read-only view of the user's profile: the state list loads first, then the profile, whose JSON is
 * kept for the edit screen.
 */
public class MyDetailsActivity extends AppCompatActivity {
    /**
     * Set after the edit screen saved, cleared when it opens; a set flag reloads on resume.
     */
    static boolean needsRefresh = false;
    Context context;
    EditProfileBinding binding;
    LoadingDialog loadingDialog;
    ArrayList<SpinnerItem> genderList;
    ArrayList<StateResponse.StateItem> stateList;
    String profileJson;
    Gson gson = new Gson();
    private View noInternetLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        FirebaseInAppMessaging.getInstance().setMessagesSuppressed(true);
        context = this;
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_details);
        loadingDialog = new LoadingDialog(this);
        // Uses the same gender list builder as UserDetailsActivity, so both screens offer the same
        // choices.
        genderList = UserDetailsActivity.createGenderList();
        binding.genderSpinner.setAdapter(new SpinnerItemAdapter(this, genderList));
        noInternetLayout = findViewById(R.id.linearNoInternet);
        findViewById(R.id.txtRetry).setOnClickListener(new MyDetailsClickListener(this));
        binding.imgBack.setOnClickListener(new MyDetailsBackClickListener(this));
        binding.txtEdit.setOnClickListener(new MyDetailsEditClickListener(this));
        refreshScreen();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is static, so it outlives any one instance. If it is already set when a new
        // instance starts, onCreate and onResume both load.
        if (needsRefresh) {
            // Cleared before loading, so one save triggers one reload.
            needsRefresh = false;
            refreshScreen();
        }
    }

    /**
     * Shows the no-internet panel when offline; otherwise loads the states, whose callback then
     * calls fetchUserDetails.
     */
    void refreshScreen() {
        // When offline, only the no-internet panel shows and no request is sent.
        if (!AppUtils.isNetworkAvailable(this)) {
            binding.relMain.setVisibility(View.GONE);
            noInternetLayout.setVisibility(View.VISIBLE);
            return;
        }
        noInternetLayout.setVisibility(View.GONE);
        binding.relMain.setVisibility(View.VISIBLE);
        // The states callback dismisses this loader before fetchUserDetails shows it again for the
        // second request.
        loadingDialog.show(getResources().getString(R.string.loading));
        BaseApplication.getApplication().getApiService().getStates().enqueue(new MyDetailsStatesCallback(this, this));
    }

    void fetchUserDetails() {
        loadingDialog.show(getResources().getString(R.string.loading));
        // The stored user_id is sent as both the first and the fourth argument; missing
        // preferences are sent as empty strings.
        BaseApplication.getApplication().getApiService().getUserDetails(AppUtils.getPreference(this, "user_id", ""),
                AppUtils.getPreference(this, "secret_key", ""), AppUtils.getPreference(this, "auth_token", ""),
                AppUtils.getPreference(this, "user_id", "")).enqueue(new MyDetailsCallback(this, this));
    }
}
