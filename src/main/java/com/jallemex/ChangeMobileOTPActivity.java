/*
 * Takes the OTP sent to a new mobile number and asks the server to confirm the change, with an
 * option to resend the code. The number arrives as the "mobile" intent extra and is shown on
 * screen. Credentials are chosen once in onCreate: from preferences when a user id is stored, and
 * otherwise from string resources with user id "0". verifyOtp and resendOtp each check
 * connectivity, show the loading dialog and enqueue a request whose callback receives this
 * activity.
 */
package com.jallemex;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.jallemex.databinding.ChangeMobileOtpBinding;
import com.jallemex.network.BaseApplication;
import com.jallemex.util.AppUtils;
import com.jallemex.util.LoadingDialog;
import com.google.firebase.iid.FirebaseInstanceId;

public class ChangeMobileOTPActivity extends AppCompatActivity {

    ChangeMobileOtpBinding binding;

    Context context;

    String mobile = "";
    String regId    = "";
    private String secretKey = "", authToken  = "", userId = "";

    LoadingDialog loadingDialog;

    private void fetchFirebaseRegId() {

        SharedPreferences sharedPref = getApplicationContext().getSharedPreferences(
                "ah_firebase", Context.MODE_PRIVATE);

        // The default is null, so a missing key and an empty stored value both lead to a token
        // request below.
        regId = sharedPref.getString("regId", null);

        if (regId == null || regId.isEmpty()) {

            Log.e("test", "Firebase reg id: " + regId);

            // The listener is scoped to this activity, so it is dropped if the activity stops
            // before the token task completes.
            FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(ChangeMobileOTPActivity.this,
                    new FirebaseTokenListener3(this));
        }
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_otp_change_phone_no);
        loadingDialog = new LoadingDialog(this);

        context = this;

        // Safe to call before the extras are read, because it touches only preferences and regId.
        fetchFirebaseRegId();

        binding.otpEdit.requestFocus();
        
        // Without extras, mobile keeps its initial value and verifyOtp sends that value.
        if(getIntent() != null && getIntent().getExtras() != null) {
            
            // getStringExtra returns null when the "mobile" key is absent, even when other extras
            // are present.
            mobile = getIntent().getStringExtra("mobile");

            binding.mobileText.setText(mobile);
        }

        if(!AppUtils.getPreference(context, "user_id", "").equalsIgnoreCase("")) {

            secretKey = AppUtils.getPreference(context, "secret_key", "");
            authToken = AppUtils.getPreference(context, "auth_token", "");
            userId =  AppUtils.getPreference(context, "user_id", "");

        } else {

            secretKey = context.getResources().getString(R.string.SecretKey);
            authToken = context.getResources().getString(R.string.AuthToken);
            userId = "0";
        }


        binding.nextButton.setOnClickListener(new ChangeMobileOtpVerifyClickListener(this));
        binding.resendText.setOnClickListener(new ChangeMobileOtpResendClickListener(this));
        binding.backButton.setOnClickListener(new ChangeMobileOtpBackClickListener(this));
    }

    public void verifyOtp() {

        if(!AppUtils.isNetworkAvailable(this)) {

            AppUtils.showAlert(this, getResources().getString(R.string.no_internet));

        } else {

            loadingDialog.show(getResources().getString(R.string.loading));
            // The OTP is trimmed, but mobile is sent exactly as received, spaces included.
            // resendOtp is the path that strips spaces.
            BaseApplication.getApplication().getApiService().verifyChangeMobile(userId, secretKey, authToken,
                    mobile, binding.otpEdit.getText().toString().trim())
                    .enqueue(new VerifyOtpCallback(this, this));

        }
    }

    public void resendOtp(String mobileNo) {

        if (!AppUtils.isNetworkAvailable(this)) {

            AppUtils.showAlert(this, getResources().getString(R.string.no_internet));

        } else {

            // Only spaces are removed. Example: "+1 555 0100" becomes "+15550100".
            mobileNo = mobileNo.replace(" ", "");
            loadingDialog.show(getResources().getString(R.string.loading));
            BaseApplication.getApplication().getApiService().sendOtp(mobileNo, "A", regId)
                    .enqueue(new ResendOtpCallback(this, this));
        }
    }
}
