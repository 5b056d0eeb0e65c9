/*
 * Runs a two-step password reset on one screen, using the same Reset button for both steps. While
 * the password-change section is hidden, a tap checks the email and calls resetPassword. That
 * sends the forgotPassword request with the stored user_id, secret_key and auth_token. Once that
 * section is visible, a tap checks the full form and calls submitReset, which sends the email,
 * temporary password and new password to the resetPassword endpoint. Each request shows the
 * loading dialog first and hands its reply to its own callback. A rightward fling closes the
 * screen, and with no network connection either step shows the no-internet alert.
 */
package com.jallemex;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.jallemex.databinding.ResetPasswordBaseBinding;
import com.jallemex.network.BaseApplication;
import com.jallemex.util.AppUtils;
import com.jallemex.util.LoadingDialog;
import com.google.firebase.inappmessaging.FirebaseInAppMessaging;

public class ForgotPasswordActivity extends AppCompatActivity
        implements View.OnClickListener {
    ResetPasswordBaseBinding binding;
    LoadingDialog progressDialog;
    private GestureDetector gestureDetector;

    /**
     * Uses the same fling rule as the FAQ screen: at most 250 px of vertical drift, more than 120
     * px to the right, and more than 200 px/s horizontal speed.
     */
    private class FlingToExitListener extends GestureDetector.SimpleOnGestureListener {

        private FlingToExitListener() {
        }

        @Override
        public boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent1, float velocityX, float velocityY) {
            if (Math.abs(motionEvent.getY() - motionEvent1.getY()) > 250.0f) {
                return false;
            }
            if (motionEvent1.getX() - motionEvent.getX() <= 120.0f || Math.abs(velocityX) <= 200.0f) {
                return false;
            }
            ForgotPasswordActivity.this.finish();
            return true;
        }
    }

    /**
     * Returns true only for an email that passes the pattern. Otherwise it focuses the field,
     * shows the matching alert and returns false.
     */
    private boolean validateEmail() {
        String errorMsg;
        if (this.binding.edtEmail.getText().toString().trim().length() <= 0) {
            this.binding.edtEmail.requestFocus();
            errorMsg = getResources().getString(R.string.toast_preview_email);
        } else if (this.binding.edtEmail.getText().toString().matches("[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}")) {
            return true;
        } else {
            this.binding.edtEmail.requestFocus();
            errorMsg = "Please enter valid email";
        }
        AppUtils.showAlert(this, errorMsg);
        return false;
    }

    /**
     * The checks run in a fixed order, and the first failure focuses its field and shows its one
     * alert. The order is email present, email pattern, temporary password, new password present
     * and at least 6 characters, retype present and at least 6 characters, then the two passwords
     * equal.
     */
    private boolean validateResetForm() {
        String errorMsg;
        if (this.binding.edtEmail.getText().toString().trim().length() <= 0) {
            this.binding.edtEmail.requestFocus();
            errorMsg = getResources().getString(R.string.toast_preview_email);
        } else if (!this.binding.edtEmail.getText().toString().matches("[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}")) {
            this.binding.edtEmail.requestFocus();
            errorMsg = "Please enter valid email";
        } else if (this.binding.edtTempPassword.getText().toString().trim().length() <= 0) {
            this.binding.edtTempPassword.requestFocus();
            errorMsg = "Please enter temporary password";
        } else if (this.binding.edtNewPass.getText().toString().trim().length() <= 0) {
            this.binding.edtNewPass.requestFocus();
            errorMsg = "Please enter new password";
        } else if (this.binding.edtNewPass.getText().toString().trim().length() < 6) {
            this.binding.edtNewPass.requestFocus();
            errorMsg = "Please enter a new password of at least 6 characters";
        } else if (this.binding.edtRetypePassword.getText().toString().trim().length() <= 0) {
            this.binding.edtRetypePassword.requestFocus();
            errorMsg = "Please enter re-type password";
        } else if (this.binding.edtRetypePassword.getText().toString().trim().length() < 6) {
            this.binding.edtRetypePassword.requestFocus();
            errorMsg = "Please enter a re-type password of at least 6 characters";
        } else if (this.binding.edtNewPass.getText().toString().trim().equals(this.binding.edtRetypePassword.getText().toString().trim())) {
            return true;
        } else {
            this.binding.edtNewPass.requestFocus();
            errorMsg = "New password and re-type password does not match";
        }
        AppUtils.showAlert(this, errorMsg);
        return false;
    }

    /**
     * Sends the raw field text, not the trimmed text used in validation. ForgotPasswordCallback2
     * handles the reply.
     */
    private void submitReset() {
        this.progressDialog.show(getResources().getString(R.string.loading));
        BaseApplication.getApplication().getApiService().resetPassword(this.binding.edtEmail.getText().toString(), this.binding.edtTempPassword.getText().toString(),
                this.binding.edtNewPass.getText().toString()).enqueue(new ForgotPasswordCallback2(this, this));
    }

    /**
     * The dialog cannot be cancelled, so it only closes through the OK button. That button's
     * LoginRedirectDialogListener receives the redirect flag.
     */
    public void showAlert(Context context, String message, boolean redirect) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(message);
        builder.setCancelable(false);
        builder.setPositiveButton("OK", new LoginRedirectDialogListener(this, redirect));
        builder.create().show();
    }

    /**
     * Despite its name, this sends the forgotPassword request with the four given values, and
     * ForgotPasswordCallback handles the reply.
     */
    public void resetPassword(String userId, String secretKey, String authToken, String email) {
        this.progressDialog.show(getResources().getString(R.string.loading));
        BaseApplication.getApplication().getApiService().forgotPassword(userId, secretKey, authToken, email).enqueue(new ForgotPasswordCallback(this, this));
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        // When the detector uses the touch, such as a fling that closes the screen, the views
        // never see it. Otherwise the normal dispatch runs.
        if (this.gestureDetector == null || !this.gestureDetector.onTouchEvent(motionEvent)) {
            return super.dispatchTouchEvent(motionEvent);
        }
        return true;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btnResetPass) {
            // Which step runs depends only on whether linearPasswordChange is visible. onCreate
            // hides it, so the first tap always takes the email step.
            if (this.binding.linearPasswordChange.getVisibility() != View.VISIBLE) {
                if (!validateEmail()) {
                    return;
                }
                if (AppUtils.isNetworkAvailable(this)) {
                    // All three stored values fall back to an empty string when the preference is
                    // missing.
                    resetPassword(AppUtils.getPreference(getApplicationContext(), "user_id", ""),
                            AppUtils.getPreference(getApplicationContext(), "secret_key", ""),
                            AppUtils.getPreference(getApplicationContext(), "auth_token", ""),
                            this.binding.edtEmail.getText().toString().trim());
                    return;
                }
            } else if (!validateResetForm()) {
                return;
            } else {
                if (AppUtils.isNetworkAvailable(this)) {
                    submitReset();
                    return;
                }
            }
            // Reached only when validation passed but there is no network connection. Failed
            // validation has already returned after its own alert.
            AppUtils.showAlert(this, getResources().getString(R.string.no_internet));
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_forgot_password);
        FirebaseInAppMessaging.getInstance().setMessagesSuppressed(true);
        this.gestureDetector = new GestureDetector(new FlingToExitListener());
        this.progressDialog = new LoadingDialog(this);
        // Hidden at start so that the screen opens on the email-only step.
        this.binding.linearPasswordChange.setVisibility(View.GONE);
        // The fields are set as visible-password text, then masked by the transformation methods
        // set below.
        this.binding.edtTempPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        this.binding.edtNewPass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        this.binding.edtRetypePassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        // getFont needs API 26 or higher, so older devices load the same font from the assets
        // folder.
        Typeface typeface = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? getResources().getFont(R.font.lineto_light) : Typeface.createFromAsset(getAssets(), "fonts/lineto_light.ttf");
        this.binding.edtTempPassword.setTypeface(typeface);
        this.binding.edtTempPassword.setTransformationMethod(new PasswordTransformationMethod());
        this.binding.edtNewPass.setTypeface(typeface);
        this.binding.edtNewPass.setTransformationMethod(new PasswordTransformationMethod());
        this.binding.edtRetypePassword.setTypeface(typeface);
        this.binding.edtRetypePassword.setTransformationMethod(new PasswordTransformationMethod());
        this.binding.imgBack.setOnClickListener(new ForgotPasswordBackListener(this));
        // The activity is the listener, and onClick filters on btnResetPass.
        this.binding.btnResetPass.setOnClickListener(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        return this.gestureDetector.onTouchEvent(motionEvent);
    }
}
