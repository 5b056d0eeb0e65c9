/*
 * Builds the login screen, checks the typed email and password, and sends either those or a
 * Facebook id through one login call whose reply LoginResponseCallback handles. onCreate wires its
 * controls to small listener classes, while the login button uses this activity's own onClick. A
 * Firebase registration id goes with each login. It is read from shared preferences, or requested
 * from Firebase when none is stored. Facebook results arrive through onActivityResult, which
 * passes them to the callback manager so LoginFacebookCallback can see them.
 */
package com.jallemex;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.facebook.CallbackManager;
import com.facebook.login.widget.LoginButton;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.inappmessaging.FirebaseInAppMessaging;
import com.jallemex.databinding.LoginBaseBinding;
import com.jallemex.network.BaseApplication;
import com.jallemex.util.AppUtils;
import com.jallemex.util.LoadingDialog;

import java.util.Arrays;

/**
 * Login with email and password, or with Facebook. A deal id handed in as "discoverID" makes the
 * login return to that deal.
 */
public class LoginActivity extends AppCompatActivity implements View.OnClickListener {
    LoginBaseBinding binding;
    CallbackManager facebookCallbackManager;
    LoginButton facebookLoginButton;
    LoadingDialog loadingDialog;
    String regId;
    String discoverId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Runs before setContentView, which inflates the layout that holds the Facebook
        // LoginButton.
        com.facebook.FacebookSdk.sdkInitialize(getApplicationContext());
        FirebaseInAppMessaging.getInstance().setMessagesSuppressed(true);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        loadingDialog = new LoadingDialog(this);
        // Without the extra, discoverId keeps its empty-string default.
        if (getIntent().getStringExtra("discoverID") != null) {
            discoverId = getIntent().getStringExtra("discoverID");
        }
        regId = getApplicationContext().getSharedPreferences("ah_firebase", Context.MODE_PRIVATE).getString("regId", null);
        // Requests the instance id only when no stored value exists; login reads regId when it is
        // called, not here.
        if (regId == null || regId.isEmpty()) {
            FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(this, new FirebaseTokenListener(this));
        }
        facebookCallbackManager = CallbackManager.Factory.create();
        facebookLoginButton = binding.loginButton;
        // Asks Facebook only for the email permission.
        facebookLoginButton.setReadPermissions(Arrays.asList("email"));
        facebookLoginButton.registerCallback(facebookCallbackManager, new LoginFacebookCallback(this));
        binding.linearFb.setOnClickListener(new LoginPerformClickListener(this));
        binding.btnLogin.setOnClickListener(this);
        binding.imgBack.setOnClickListener(new LoginBackClickListener(this));
        binding.txtSignUp.setOnClickListener(new LoginSignUpClickListener(this));
        binding.txtForgot.setOnClickListener(new LoginForgotPasswordClickListener(this));
    }

    /**
     * Sends the login; a Facebook login passes empty email and password with the Facebook id.
     */
    void login(String email, String password, String facebookId) {
        loadingDialog.show(getResources().getString(R.string.loading));
        BaseApplication.getApplication().getApiService().login(email, password, facebookId, "A", regId)
                .enqueue(new LoginResponseCallback(this, this));
    }

    @Override
    public void onClick(View v) {
        // The email is trimmed before it is checked and sent. The password is checked trimmed but
        // sent raw, so spaces around it reach the server.
        String email = binding.edtUserName.getText().toString().trim();
        String message;
        if (email.length() == 0) {
            binding.edtUserName.requestFocus();
            message = getResources().getString(R.string.toast_preview_email);
        } else if (!email.matches("[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}")) {
            binding.edtUserName.requestFocus();
            message = getResources().getString(R.string.toast_preview_valid_email);
        } else if (binding.edtPassword.getText().toString().trim().length() == 0) {
            binding.edtPassword.requestFocus();
            message = getResources().getString(R.string.toast_preview_password);
        } else if (!AppUtils.isNetworkAvailable(this)) {
            message = getResources().getString(R.string.no_internet);
        } else {
            login(email, binding.edtPassword.getText().toString(), "");
            return;
        }
        // Every failure, including no network, ends here in an alert.
        AppUtils.showAlert(this, message);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Hands the result to the Facebook callback manager first, so LoginFacebookCallback gets
        // it; super then runs as usual.
        facebookCallbackManager.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }
}
