package com.jallemex;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.firebase.inappmessaging.FirebaseInAppMessaging;
import com.jallemex.adapter.PromoCodeAdapter;
import com.jallemex.databinding.PromoCodeBinding;
import com.jallemex.network.BaseApplication;
import com.jallemex.util.AppUtils;
import com.jallemex.util.LoadingDialog;

/**
 * Lists the logged-in user's promo codes, with a button to add a promo or referral code.
 */
public class PromoCodeListActivity extends AppCompatActivity {

    /**
     * Set when a code has been added; this screen and checkout reload their codes on resume and
     * clear it.
     */
    public static boolean isRefresh = false;
    PromoCodeBinding binding;
    LoadingDialog progress;
    PromoCodeAdapter promoAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FirebaseInAppMessaging.getInstance().setMessagesSuppressed(true);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_promocode);
        progress = new LoadingDialog(this);
        binding.recyclerPromocode.setLayoutManager(new LinearLayoutManager(this));
        binding.imgBack.setOnClickListener(new PromoCodeBackClickListener(this));
        binding.txtAdd.setOnClickListener(new AddPromoClickListener(this));
        loadPromoCodes();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isRefresh) {
            isRefresh = false;
            loadPromoCodes();
        }
    }

    void loadPromoCodes() {
        progress.show(getResources().getString(R.string.loading));
        BaseApplication.getApplication().getApiService().getUserPromoCodes(
                AppUtils.getPreference(this, "user_id", ""),
                AppUtils.getPreference(this, "secret_key", ""),
                AppUtils.getPreference(this, "auth_token", ""))
                .enqueue(new PromoCodeResponseHandler(this, this));
    }

    /**
     * Shows the no-codes panel in place of the list, or the list in place of the panel.
     */
    void setEmptyVisible(boolean empty) {
        binding.linearNoData.setVisibility(empty ? View.VISIBLE : View.GONE);
        binding.recyclerPromocode.setVisibility(empty ? View.GONE : View.VISIBLE);
    }
}
