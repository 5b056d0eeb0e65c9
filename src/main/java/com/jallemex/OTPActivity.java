/*
 * Screen for verifying a phone number with a one-time code. onCreate reads the sign-up details
 * from the intent extras, shows the mobile number and wires the next, resend and back taps to
 * listener classes. It also loads the Firebase registration id, or asks Firebase for one. Each
 * network method shows the loading dialog and enqueues a call whose callback receives this
 * activity, so the callback can reach its binding, loadingDialog and fields. The OTP request and
 * the OTP login send whatever value regId holds when they run.
 */
package com.jallemex;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.jallemex.databinding.OtpBindingBase;
import com.jallemex.network.BaseApplication;
import com.jallemex.util.AppUtils;
import com.jallemex.util.LoadingDialog;
import com.google.firebase.iid.FirebaseInstanceId;

public class OTPActivity extends AppCompatActivity {
    private Context activityContext;
    OtpBindingBase binding;
    LoadingDialog loadingDialog;
    String email = "";
    String facebookId = "";
    String firstName = "";
    String isFbLogin = "";
    String lastName = "";
    String mobile = "";
    String password = "";
    String regId = "";
    int stateId = 0;

    /**
     * Logs in with the entered code and sends the platform tag "A" plus the current regId. Unlike
     * the other two calls, it does not check the network first.
     */
    final void loginWithOtp(String countryCode, String phoneNumber, String OTP) {
        this.loadingDialog.show(getResources().getString(R.string.loading));
        BaseApplication.getApplication().getApiService().login(countryCode, phoneNumber, OTP, "A", this.regId).enqueue(new OtpLoginCallback(this, this));
    }

    // Requests a fresh token when no stored registration id is available
    private void fetchFirebaseRegId() {
        this.regId = getApplicationContext().getSharedPreferences("ah_firebase", 0).getString("regId", null);
        // A null or empty stored id starts an asynchronous request. The success listener is tied
        // to this activity, so it is dropped if the activity stops first.
        if (this.regId == null || this.regId.isEmpty()) {
            Log.e("test", "Firebase reg id: " + this.regId);
            FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(this, new FcmTokenListener(this));
        }
    }

    public void submitRegistration() {
        if (!AppUtils.isNetworkAvailable(this)) {
            AppUtils.showAlert(this, getResources().getString(R.string.no_internet));
            return;
        }
        this.loadingDialog.show(getResources().getString(R.string.loading));
        // The code is read from edtOTP and trimmed when this call runs. If the intent had no
        // extras, the other fields keep their defaults of empty strings and 0. If it had extras,
        // any missing string key becomes null.
        BaseApplication.getApplication().getApiService().register(this.isFbLogin, this.firstName, this.email, this.password, this.mobile, this.facebookId, this.lastName, this.stateId, this.binding.edtOTP.getText().toString().trim()).enqueue(new OtpVerifyCallback(this, this));
    }

    public void requestOtp(String email, String phoneNumber) {
        if (!AppUtils.isNetworkAvailable(this)) {
            AppUtils.showAlert(this, getResources().getString(R.string.no_internet));
            return;
        }
        // Spaces are stripped before sending, so "555 0100" goes out as "5550100".
        String phoneNo = phoneNumber.replace(" ", "");
        this.loadingDialog.show(getResources().getString(R.string.loading));
        BaseApplication.getApplication().getApiService().sendOtp(phoneNo, email, "A", this.regId).enqueue(new OtpRequestCallback(this, this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Opens the keyboard for the OTP field.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_verify_phone_no);
        this.loadingDialog = new LoadingDialog(this);
        this.activityContext = this;
        fetchFirebaseRegId();
        this.binding.edtOTP.requestFocus();
        if (!(getIntent() == null || getIntent().getExtras() == null)) {
            this.isFbLogin = getIntent().getStringExtra("is_fb");
            this.firstName = getIntent().getStringExtra("firstName");
            this.lastName = getIntent().getStringExtra("lastName");
            this.email = getIntent().getStringExtra("email");
            this.password = getIntent().getStringExtra("password");
            this.mobile = getIntent().getStringExtra("mobile");
            this.facebookId = getIntent().getStringExtra("facebookId");
            this.stateId = getIntent().getIntExtra("stateId", 0);
            this.binding.txtMobile.setText(this.mobile);
        }
        this.binding.btnNext.setOnClickListener(new OtpVerifyClickListener(this));
        this.binding.txtResendCode.setOnClickListener(new OtpResendClickListener(this));
        this.binding.imgBack.setOnClickListener(new OtpBackClickListener(this));
    }
}
