/*
 * Lets the user type a promo or referral code and submits it together with credentials that are
 * chosen once in onCreate. When a user id is stored, the stored secret key, auth token and user id
 * are used. Otherwise the values come from string resources and the user id is "0".
 * submitPromoCode checks connectivity, shows the loading dialog and enqueues the request, and
 * AddPromoCallback receives the result along with this activity.
 */
package com.jallemex;

import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.jallemex.databinding.AbstractPromoCodeBinding;
import com.jallemex.network.BaseApplication;
import com.jallemex.util.AppUtils;
import com.jallemex.util.LoadingDialog;

public class AddPromoOrReferralCodeActivity extends AppCompatActivity {

    Context context;
    AbstractPromoCodeBinding binding;
    LoadingDialog loadingDialog;

    private String secretKey = "", authToken  = "", userId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Asks for the soft keyboard as the screen opens, which matches the focus request on the
        // code field below.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_promocode);
        loadingDialog = new LoadingDialog(this);

        context = this;

        binding.edtAddPromoCode.requestFocus();

        // Credentials are read only here, so a login that happens after onCreate is not used until
        // the activity is created again.
        if(!AppUtils.getPreference(context, "user_id", "").equalsIgnoreCase("")) {

            secretKey = AppUtils.getPreference(context, "secret_key", "");
            authToken = AppUtils.getPreference(context, "auth_token", "");
            userId =  AppUtils.getPreference(context, "user_id", "");

        } else {

            secretKey = context.getResources().getString(R.string.SecretKey);
            authToken = context.getResources().getString(R.string.AuthToken);
            userId = "0";
        }

        binding.txtApply.setOnClickListener(new AddPromoSubmitListener(this));
        binding.imgBack.setOnClickListener(new AddPromoBackListener(this));
    }

    public void submitPromoCode() {

        if(!AppUtils.isNetworkAvailable(this)) {

            AppUtils.showAlert(this, getResources().getString(R.string.no_internet));

        } else {
            loadingDialog.show(getResources().getString(R.string.loading));
            // The code is trimmed, so surrounding spaces are not sent. An empty field is still
            // sent as an empty string.
            BaseApplication.getApplication().getApiService().applyPromoCode(userId, secretKey, authToken, binding.edtAddPromoCode.getText().toString().trim())
                    .enqueue(new AddPromoCallback(this, this));
        }

    }
}
