/*
 * Lets the user change their password on a portrait screen with three masked fields. Tapping the
 * change button runs validateInputs. If a connection is then available, changePassword sends the
 * stored user id, secret key and auth token with the current and new passwords through the API
 * service, and ChangePasswordCallback handles the reply. updateNoInternetView switches between the
 * form and a no-internet layout, both at start and whenever retry is tapped. Every touch passes
 * through a gesture detector first, so a rightward fling anywhere finishes the screen, just as the
 * close icon does.
 */
package com.jallemex;

import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.jallemex.databinding.AbstractChangePasswordBinding;
import com.jallemex.network.BaseApplication;
import com.jallemex.util.AppUtils;
import com.jallemex.util.LoadingDialog;
import com.google.firebase.inappmessaging.FirebaseInAppMessaging;

public class ChangePasswordActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Shown by changePassword before the request is queued.
     */
    LoadingDialog progressDialog;
    AbstractChangePasswordBinding binding;

    /**
     * Created in onCreate with FlingDismissListener and fed touches from both dispatchTouchEvent
     * and onTouchEvent.
     */
    private GestureDetector gestureDetector;

    /* network errors */

    private LinearLayout noInternetLayout;
    private TextView retryText;

    String TAG = "ChangePassword";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        FirebaseInAppMessaging.getInstance().setMessagesSuppressed(true);

        /* setting orientation to portrait */

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // The layout must be set before the views below are looked up and before
        // updateNoInternetView uses them.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_change_password);

        progressDialog = new LoadingDialog(this);

        /** Add fling gesture detection */

        gestureDetector = new GestureDetector(new FlingDismissListener());

        /* no internet */

        noInternetLayout = (LinearLayout) findViewById(R.id.linearNoInternet);

        /* retry */

        retryText = (TextView) findViewById(R.id.txtRetry);

        // All three fields get the visible-password variation; the dots come from the
        // transformation methods set further down.
        binding.edtCurrentPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        binding.edtNewPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        binding.edtRetypePassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);

        binding.imgClose.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });

        retryText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                updateNoInternetView();
            }
        });

        // The light font is read as a font resource on API 26 and later and from the app's assets
        // on older versions. It is applied after setInputType, which can reset a password field's
        // typeface.
        Typeface t;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            t = getResources().getFont(R.font.lineto_light);
        } else {
            t = Typeface.createFromAsset(getAssets(), "fonts/lineto_light.ttf");
        }

        binding.edtCurrentPassword.setTypeface(t);
        binding.edtNewPassword.setTypeface(t);
        binding.edtRetypePassword.setTypeface(t);

        /* masking password characters */

        binding.edtCurrentPassword.setTransformationMethod(new PasswordTransformationMethod());
        binding.edtNewPassword.setTransformationMethod(new PasswordTransformationMethod());
        binding.edtRetypePassword.setTransformationMethod(new PasswordTransformationMethod());

        // Only this view is routed to the activity's own onClick; the close icon and the retry
        // text have their own listeners.
        binding.txtPassChange.setOnClickListener(this);

        // Chooses between the form and the no-internet layout once at start; the retry text
        // repeats the same check on demand.
        updateNoInternetView();
    }

    /**
     * Checks the three fields in order and stops at the first problem: it focuses that field and
     * shows its message through AppUtils.showAlert. Lengths are counted after trimming, so '  abc
     * ' counts as 3 and fails the six-character minimum. The new and retyped passwords must then
     * match exactly, letter case included, so 'Secret1' and 'secret1' are rejected. Returns true
     * only when every check passes.
     */
    private boolean validateInputs() {

        boolean valid = false;

        String message = "";

        if (binding.edtCurrentPassword.getText().toString().trim().length() == 0) {

            binding.edtCurrentPassword.requestFocus();

            message = "Please enter current password";

        } else if (binding.edtCurrentPassword.getText().toString().trim().length() < 6) {

            binding.edtCurrentPassword.requestFocus();

            message = "Please enter current password of at least 6 characters";

        } else if (binding.edtNewPassword.getText().toString().trim().length() == 0) {

            binding.edtNewPassword.requestFocus();

            message = getResources().getString(R.string.toast_preview_new_password);

        } else if (binding.edtNewPassword.getText().toString().trim().length() < 6) {

            binding.edtNewPassword.requestFocus();

            message = "Please enter a new password of at least 6 characters";

        } else if (binding.edtRetypePassword.getText().toString().trim().length() == 0) {

            binding.edtRetypePassword.requestFocus();

            message = "Please enter re-type password";

        } else if (binding.edtRetypePassword.getText().toString().trim().length() < 6) {

            binding.edtRetypePassword.requestFocus();

            message = "Please enter a re-type password of at least 6 characters";

        } else if (!binding.edtNewPassword.getText().toString().trim().equals(binding.edtRetypePassword.getText().toString().trim())) {

            binding.edtRetypePassword.requestFocus();

            message = getResources().getString(R.string.toast_preview_old_new_password_same);

        } else {

            valid = true;

        }

        if (!valid) {

            AppUtils.showAlert(this, message);
        }

        return valid;
    }

    /**
     * Do not show error layout if internet connectivity available
     */
    final void updateNoInternetView() {
        // When online, the form and change button are shown and the error layout is hidden.
        // Offline is the reverse, so the change button cannot be tapped without a connection.
        if (AppUtils.isNetworkAvailable(this)) {

            noInternetLayout.setVisibility(View.GONE);

            binding.scrollView.setVisibility(View.VISIBLE);
            binding.txtPassChange.setVisibility(View.VISIBLE);

        } else {

            noInternetLayout.setVisibility(View.VISIBLE);

            binding.scrollView.setVisibility(View.GONE);
            binding.txtPassChange.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent me) {
        // Touches that no view consumed are also passed to the fling detector, and its result
        // becomes the return value.
        return gestureDetector.onTouchEvent(me);
    }

    /**
     * Gesture detector for detecting fling gestures to dismiss activity.
     */
    private class FlingDismissListener extends GestureDetector.SimpleOnGestureListener {

        /**
         * Example: a fling from (100, 400) to (300, 450) at 500 pixels per second horizontally
         * moves 50 vertically, within 250, and 200 to the right, over 120, at a speed over 200, so
         * the screen closes. All distances and speeds are in pixels.
         */
        @Override
        public boolean onFling(MotionEvent event1, MotionEvent event2, float velocityX, float velocityY) {

            /* ignore mostly vertical swipes */

            if (Math.abs((event1.getY() - event2.getY())) > 250) return false;

            /* ignore fling towards left side */

            if (event2.getX() - event1.getX() > 120 && Math.abs(velocityX) > 200) {

                /* finish activity due to fling gesture towards right side */

                finish();

                // Returning true reports the fling as handled, which makes dispatchTouchEvent
                // consume the event.
                return true;

            } else {

                /* continue data flow as usual */

                return false;
            }
        }
    }

    /**
     * Builds a non-cancelable alert, so back presses and outside taps do not close it; its OK
     * button closes both the dialog and this screen.
     */
    public void showAlert(final Context context, String message) {

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);

        alertDialogBuilder.setMessage(message);

        alertDialogBuilder.setCancelable(false);

        alertDialogBuilder.setPositiveButton("OK", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

                dialog.cancel();

                finish();

            }
        });

        AlertDialog alertDialog = alertDialogBuilder.create();

        alertDialog.show();
    }

    /* change password service start */

    public void changePassword(String user_id, String secretKey, String token, String oldPassword, String password) {

        // The request runs asynchronously after the loading dialog appears, and
        // ChangePasswordCallback receives this activity as both of its arguments.
        progressDialog.show(getResources().getString(R.string.loading));

        BaseApplication.getApplication().getApiService().changePassword(user_id,
                secretKey, token, oldPassword, password).enqueue(new ChangePasswordCallback(this, this));
    }

    /* change password service end */

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // Every touch reaches the detector before any child view, and a fling that closes the
        // screen is consumed here and never dispatched further.
        if (gestureDetector != null) {

            if (gestureDetector.onTouchEvent(ev)) {

                /* return early if the swipe was used to finish activity */

                return true;
            }
        }

        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onClick(View v) {

        // Only the change button is handled; clicks from any other view using this listener are
        // ignored.
        switch (v.getId()) {

            case R.id.txtPassChange: {

                if (validateInputs()) {

                    if (binding.edtNewPassword.getText().toString().trim().equalsIgnoreCase(binding.edtRetypePassword.getText().toString().trim())) {

                        // Connectivity is checked again at tap time, because it can change after
                        // the form was shown.
                        if (AppUtils.isNetworkAvailable(this)) {

                            // The credentials are read from stored preferences with an
                            // empty-string default, so a missing value is sent as empty instead of
                            // stopping the request.
                            changePassword(AppUtils.getPreference(getApplicationContext(),
                                    "user_id", ""),
                                    AppUtils.getPreference(getApplicationContext(), "secret_key", ""),
                                    AppUtils.getPreference(getApplicationContext(), "auth_token", ""),
                                    binding.edtCurrentPassword.getText().toString().trim(),
                                    binding.edtNewPassword.getText().toString().trim());

                        } else {

                            AppUtils.showAlert(this, getResources().getString(R.string.no_internet));
                        }

                    } else {

                        binding.edtNewPassword.setText("");
                        binding.edtRetypePassword.setText("");

                        binding.edtNewPassword.requestFocus();

                        Toast.makeText(getApplicationContext(),
                                getResources().getString(R.string.toast_preview_retype_password_match),
                                Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
    }
}
