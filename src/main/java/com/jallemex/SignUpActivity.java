/*
 * Sign-up screen with two paths. One is a manual form checked by validateFullForm. The other is
 * Facebook login, after which fillFacebookFields prefills and locks the name and email and hides
 * the password, so onClick switches to validatePartialForm. onCreate wires analytics, the Facebook
 * callback manager, the states request and the terms links. A valid submit sends the email, the
 * space-stripped mobile and firebaseRegId through sendOtp, and SignUpResponseCallback handles the
 * reply. Both Back and the login text open LoginActivity in a cleared task.
 */
package com.jallemex;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.jallemex.databinding.SignUpBinding;
import com.jallemex.model.StateResponse;
import com.jallemex.network.BaseApplication;
import com.jallemex.util.AppUtils;
import com.jallemex.util.LoadingDialog;
import com.facebook.login.widget.LoginButton;
import com.google.firebase.iid.FirebaseInstanceId;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONObject;

public class SignUpActivity extends Activity implements View.OnClickListener {
    SignUpBinding binding;
    com.facebook.CallbackManager facebookCallbackManager;
    LoginButton facebookLoginButton;
    /**
     * Set by the Facebook profile callback; it stays empty for a manual sign-up.
     */
    String facebookId = "";
    /**
     * Read from the ah_firebase preferences. When missing there, fetchFirebaseRegId asks
     * FirebaseInstanceId through TokenSuccessListener. registerUser sends whatever value it holds
     * at submit time, which may still be null.
     */
    String firebaseRegId;
    LoadingDialog loadingDialog;
    MixpanelAPI analytics;
    ArrayList<StateResponse.StateItem> states;

    /**
     * FirebaseInstanceId is queried only when the stored regId is null or empty. The success
     * listener is scoped to this activity, so it is removed when the activity stops.
     */
    private void fetchFirebaseRegId() {
        this.firebaseRegId = getApplicationContext().getSharedPreferences("ah_firebase", 0).getString("regId", null);
        if (this.firebaseRegId == null || this.firebaseRegId.isEmpty()) {
            Log.e("test", "Firebase reg id: " + this.firebaseRegId);
            FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(this, new TokenSuccessListener(this));
        }
    }

    /**
     * Hides the Facebook button layout and locks each field that received a non-empty value, so
     * missing Facebook data stays editable. The password field is always disabled and hidden, and
     * that hidden state is what onClick checks to pick the partial validation.
     */
    final void fillFacebookFields(String firstName, String lastName, String email, String id) {
        this.binding.facebookSignUpLayout.setVisibility(View.GONE);
        if (firstName != null && !firstName.isEmpty()) {
            this.binding.edtFirstName.setText(firstName);
            this.binding.edtFirstName.setClickable(false);
            this.binding.edtFirstName.setLongClickable(false);
            this.binding.edtFirstName.setFocusable(false);
            this.binding.edtFirstName.setEnabled(false);
        }
        if (lastName != null && !lastName.isEmpty()) {
            this.binding.edtLastName.setText(lastName);
            this.binding.edtLastName.setClickable(false);
            this.binding.edtLastName.setLongClickable(false);
            this.binding.edtLastName.setFocusable(false);
            this.binding.edtLastName.setEnabled(false);
        }
        if (email != null && !email.isEmpty()) {
            this.binding.edtEmail.setText(email);
            this.binding.edtEmail.setClickable(false);
            this.binding.edtEmail.setLongClickable(false);
            this.binding.edtEmail.setFocusable(false);
            this.binding.edtEmail.setEnabled(false);
        }
        this.binding.edtPassword.setClickable(false);
        this.binding.edtPassword.setLongClickable(false);
        this.binding.edtPassword.setFocusable(false);
        this.binding.edtPassword.setEnabled(false);
        this.binding.passwordInputLayout.setVisibility(View.GONE);
        this.binding.edtPassword.setVisibility(View.GONE);
        this.binding.passwordInfoText.setVisibility(View.GONE);
    }

    /**
     * When offline, only an alert appears and states are not requested. Otherwise the loading
     * dialog is shown and the reply goes to SignUpStatesCallback.
     */
    private void loadStates() {
        if (!AppUtils.isNetworkAvailable(this)) {
            AppUtils.showAlert(this, getResources().getString(R.string.no_internet));
            return;
        }
        this.loadingDialog.show(getResources().getString(R.string.loading));
        BaseApplication.getApplication().getApiService().getStates().enqueue(new SignUpStatesCallback(this, this));
    }

    /**
     * Checks the fields from top to bottom and stops at the first failure, focusing that field and
     * showing its toast. For example, a password "abc12" is five characters after trimming, so it
     * fails the minimum of six.
     */
    private boolean validateFullForm() {
        String message;
        if (this.binding.edtFirstName.getText().toString().trim().length() == 0) {
            this.binding.edtFirstName.requestFocus();
            message = getResources().getString(R.string.toast_preview_first_name);
        } else if (this.binding.edtLastName.getText().toString().trim().length() == 0) {
            this.binding.edtLastName.requestFocus();
            message = getResources().getString(R.string.toast_preview_last_name);
        } else if (this.binding.edtEmail.getText().toString().trim().length() == 0) {
            this.binding.edtEmail.requestFocus();
            message = getResources().getString(R.string.toast_preview_email);
        } else if (!this.binding.edtEmail.getText().toString().matches("[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}")) {
            this.binding.edtEmail.requestFocus();
            message = "Please enter valid email";
        } else if (this.binding.edtPassword.getText().toString().trim().length() == 0) {
            this.binding.edtPassword.requestFocus();
            message = getResources().getString(R.string.toast_preview_password);
        } else if (this.binding.edtPassword.getText().toString().trim().length() < 6) {
            this.binding.edtPassword.requestFocus();
            message = "Please enter a password of at least 6 characters";
        } else if (this.binding.edtMobile.getText().toString().trim().length() == 0) {
            this.binding.edtMobile.requestFocus();
            message = getResources().getString(R.string.toast_preview_mobile);
        } else if (!this.binding.edtMobile.getText().toString().trim().startsWith("+")) {
            this.binding.edtMobile.requestFocus();
            message = "Please enter country code with mobile number";
        } else if (this.binding.edtMobile.getText().toString().trim().length() < 10) {
            this.binding.edtMobile.requestFocus();
            message = "Please enter a mobile of at least 10 characters";
        } else if (this.binding.spinnerState.getSelectedItemPosition() == 0) {
            this.binding.spinnerState.requestFocus();
            message = getResources().getString(R.string.toast_preview_state);
        } else {
            return true;
        }
        AppUtils.showToast(this, message);
        return false;
    }

    /**
     * Used once the Facebook data has hidden the password. It runs the same checks without the
     * password rules and without the + prefix rule, so "1234567890" passes here.
     */
    private boolean validatePartialForm() {
        String message;
        if (this.binding.edtFirstName.getText().toString().trim().length() == 0) {
            this.binding.edtFirstName.requestFocus();
            message = getResources().getString(R.string.toast_preview_first_name);
        } else if (this.binding.edtLastName.getText().toString().trim().length() == 0) {
            this.binding.edtLastName.requestFocus();
            message = getResources().getString(R.string.toast_preview_last_name);
        } else if (this.binding.edtEmail.getText().toString().trim().length() == 0) {
            this.binding.edtEmail.requestFocus();
            message = getResources().getString(R.string.toast_preview_email);
        } else if (!this.binding.edtEmail.getText().toString().matches("[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}")) {
            this.binding.edtEmail.requestFocus();
            message = "Please enter valid email";
        } else if (this.binding.edtMobile.getText().toString().trim().length() == 0) {
            this.binding.edtMobile.requestFocus();
            message = getResources().getString(R.string.toast_preview_mobile);
        } else if (this.binding.edtMobile.getText().toString().trim().length() < 10) {
            this.binding.edtMobile.requestFocus();
            message = "Please enter a mobile of at least 10 characters";
        } else if (this.binding.spinnerState.getSelectedItemPosition() == 0) {
            this.binding.spinnerState.requestFocus();
            message = getResources().getString(R.string.toast_preview_state);
        } else {
            return true;
        }
        AppUtils.showToast(this, message);
        return false;
    }

    /**
     * Links the two phrases in termsAndPrivacyText to SignUpTermsSpan and SignUpPrivacySpan,
     * paired by array index.
     */
    private void setupTermsLinks() {
        SignUpTermsSpan termsSpan = new SignUpTermsSpan(this);
        SignUpPrivacySpan privacySpan = new SignUpPrivacySpan(this);
        setClickableSpans(this.binding.termsAndPrivacyText, new String[]{"terms and conditions", "privacy policy"}, new ClickableSpan[]{termsSpan, privacySpan});
    }

    /**
     * For each index, spans[i] is placed over the first occurrence of target[i] in the view's
     * text. For example, with the text "Read privacy policy" and the target "privacy policy",
     * indexOf is 5 and the span covers 5 to 19.
     */
    public void setClickableSpans(TextView textView, String[] target, ClickableSpan[] spans) {
        SpannableString spannableString = new SpannableString(textView.getText());
        for (int i = 0; i < target.length; i++) {
            ClickableSpan termsActivitySpan = spans[i];
            String targetStr = target[i];
            int indexOf = textView.getText().toString().indexOf(targetStr);
            spannableString.setSpan(termsActivitySpan, indexOf, targetStr.length() + indexOf, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // LinkMovementMethod delivers taps to the spans, and the transparent highlight hides the
        // selection color shown while a span is pressed.
        textView.setHighlightColor(Color.TRANSPARENT);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(spannableString, TextView.BufferType.SPANNABLE);
    }

    /**
     * Every space is removed from the mobile, so "+1 234 567 890" is sent as "+1234567890". The
     * email is sent exactly as typed.
     */
    public void registerUser(String email, String mobile) {
        String cleanMobile = mobile.replace(" ", "");
        this.loadingDialog.show(getResources().getString(R.string.loading));
        BaseApplication.getApplication().getApiService().sendOtp(cleanMobile, email, "A", this.firebaseRegId).enqueue(new SignUpResponseCallback(this, this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results go to the Facebook callback manager first, so the LoginButton flow reaches
        // FacebookLoginCallback.
        this.facebookCallbackManager.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // The default onBackPressed finishes this activity, and then a new LoginActivity is
        // started with the task cleared.
        super.onBackPressed();
        Intent i = new Intent(this, LoginActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);
    }

    @Override
    public void onClick(View v) {
        // Only the view with id btnSignUp is handled. The analytics event is tracked on every tap,
        // even when validation then fails.
        if (v.getId() == R.id.btnSignUp) {
            try {
                JSONObject props = new JSONObject();
                props.put("device", "Android");
                this.analytics.track("signsup", props);
                // A visible password field means the full form applies; otherwise the form came
                // from Facebook.
                if (this.binding.edtPassword.getVisibility() != View.VISIBLE ? validatePartialForm() : validateFullForm()) {
                    // The network is checked only after validation passes, so field errors still
                    // appear when offline.
                    if (AppUtils.isNetworkAvailable(this)) {
                        registerUser(this.binding.edtEmail.getText().toString(), this.binding.edtMobile.getText().toString());
                    } else {
                        AppUtils.showAlert(this, getResources().getString(R.string.no_internet));
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        com.facebook.FacebookSdk.sdkInitialize(getApplicationContext());
        com.google.firebase.inappmessaging.FirebaseInAppMessaging.getInstance().setMessagesSuppressed(true);
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_sign_up1);
        com.facebook.appevents.AppEventsLogger.activateApp(this);
        this.loadingDialog = new LoadingDialog(this);
        this.facebookCallbackManager = com.facebook.CallbackManager.Factory.create();
        this.analytics = MixpanelAPI.getInstance(this, getResources().getString(R.string.minpanel_token));
        // Both calls start asynchronous work. loadStates shows loadingDialog, so it must run after
        // the dialog is created above.
        fetchFirebaseRegId();
        loadStates();
        // Visible-password text; the transformation set below masks it again.
        this.binding.edtPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        this.binding.signUpButton.setOnClickListener(this);
        this.binding.closeImage.setOnClickListener(new BackPressClickListener(this));
        this.binding.loginText.setOnClickListener(new SignUpLoginClickListener(this));
        Typeface font;
        // Resources.getFont is used on API 26 and above; older versions load the same font file
        // from assets.
        if (Build.VERSION.SDK_INT >= 26) {
            font = getResources().getFont(R.font.lineto_light);
        } else {
            font = Typeface.createFromAsset(getAssets(), "fonts/lineto_light.ttf");
        }
        this.binding.edtPassword.setTypeface(font);
        this.binding.edtPassword.setTransformationMethod(new PasswordTransformationMethod());
        this.facebookLoginButton = findViewById(R.id.login_button);
        // Only the email permission is requested. The profile callback reads the email, both names
        // and the id.
        this.facebookLoginButton.setReadPermissions(Arrays.asList("email"));
        this.facebookLoginButton.registerCallback(this.facebookCallbackManager, new FacebookLoginCallback(this));
        this.binding.facebookSignUpLayout.setOnClickListener(new SignUpClickListener(this));
        // This runs after the layout is inflated, because it reads the current text of
        // termsAndPrivacyText.
        setupTermsLinks();
    }

    @Override
    protected void onDestroy() {
        // Queued analytics events are sent before the activity is destroyed.
        this.analytics.flush();
        super.onDestroy();
    }
}
