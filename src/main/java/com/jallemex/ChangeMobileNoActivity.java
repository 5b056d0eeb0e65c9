/*
 * Collects a new mobile number, checks it against currentMobile and asks the server to send an OTP
 * to it. onCreate loads the Firebase registration id from preferences, or requests one, then binds
 * the layout. It fetches the user's details through ChangeMobileNoCallback and swaps in the
 * offline panel when needed. A tap on the change button runs validateMobile and then requestOtp,
 * which sends the number together with regId. The static finishRequested flag lets other code
 * close this screen: onResume checks and clears it.
 */
package com.jallemex;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.jallemex.databinding.MobileChangeBaseBinding;
import com.jallemex.network.BaseApplication;
import com.jallemex.util.AppUtils;
import com.jallemex.util.LoadingDialog;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.inappmessaging.FirebaseInAppMessaging;

public class ChangeMobileNoActivity extends AppCompatActivity implements View.OnClickListener{

    MobileChangeBaseBinding binding;

    /**
     * regId is null after fetchFirebaseRegId when preferences hold no value. requestOtp sends
     * whatever value it holds at that moment.
     */
    String regId = "";
    /**
     * validateMobile compares the entry with this value, both trimmed and ignoring case.
     */
    String currentMobile = "";

    LoadingDialog loadingDialog;

    private GestureDetector gestureDetector;

    private LinearLayout noInternetLayout;
    private TextView retryText;

    /**
     * Because the field is static it outlives any one instance, and setting it makes the next
     * resumed instance finish.
     */
    public static boolean finishRequested   = false;

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {

        // A fling the detector handles is consumed here, so child views never see it.
        if (gestureDetector != null) {
            if (gestureDetector.onTouchEvent(motionEvent))
                return true;
        }
        return super.dispatchTouchEvent(motionEvent);
    }

    private class SwipeBackGestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onFling
                (MotionEvent me1, MotionEvent me2, float velocityX, float velocityY) {

            // Example: a swipe from x=50 to x=200 (150 px) with 100 px of vertical drift at 500
            // px/s finishes the screen. The same swipe with 300 px of drift is ignored.
            if (Math.abs(me1.getY() - me2.getY()) > 250) {
                return false;
            }

            // A swipe from left to right closes the screen
            if (me2.getX() - me1.getX() > 120 && Math.abs(velocityX) > 200) {

                finish();
                return true;
            }

            return false;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        FirebaseInAppMessaging.getInstance().setMessagesSuppressed(true);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Runs before the layout is set, which is fine because it touches only preferences and
        // regId, not views.
        fetchFirebaseRegId();

        binding = DataBindingUtil.setContentView(this, R.layout.activity_mobile_no);
        loadingDialog = new LoadingDialog(this);
        // The detector is created before any touch can arrive, because onTouchEvent uses it
        // without a null check.
        gestureDetector = new GestureDetector(new SwipeBackGestureListener());

        noInternetLayout = (LinearLayout)findViewById(R.id.linearNoInternet);
        retryText =(TextView)findViewById( R.id.txtRetry);

        binding.edtMobile.requestFocus();

        binding.txtMobileChange.setOnClickListener(this);
        binding.imgClose.setOnClickListener(new BackPressOnClickListener(this));
        retryText.setOnClickListener(new ChangeMobileNoRetryClickListener(this));

        // Both calls check connectivity separately: loadUserMobile shows an alert when offline,
        // and updateNoInternetView swaps in the offline panel.
        loadUserMobile();
        updateNoInternetView();

    }

    /**
     * Reads the saved Firebase registration id and requests one when none is stored.
     */
    private void fetchFirebaseRegId() {

        SharedPreferences sharedPref = getApplicationContext().getSharedPreferences(
                "ah_firebase", Context.MODE_PRIVATE);
        // The default is null, so a missing key and an empty stored value both lead to a token
        // request.
        regId = sharedPref.getString("regId", null);

        if (regId == null || regId.isEmpty()) {

            Log.e("test", "Firebase reg id: " + regId);
            // The success listener is scoped to this activity, so the Tasks API drops it if the
            // activity stops before the task completes.
            FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(ChangeMobileNoActivity.this,
                    new FirebaseTokenSuccessListener(this));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The flag is cleared before finishing, so a later instance of this screen does not close
        // itself at once.
        if(finishRequested) {
            finishRequested = false;
            finish();
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    /**
     * Checks run in order and the first failure wins. Each failure focuses the field and sets one
     * message, which is shown once at the end. Example: "+12345678" has 9 characters and fails
     * only the length check, while "+123456789" has 10 and passes if it differs from
     * currentMobile.
     */
    private boolean validateMobile() {
        String alertMessage = "";

        if (binding.edtMobile.getText().toString().trim().length() == 0) {

            binding.edtMobile.requestFocus();
            alertMessage = getResources().getString(R.string.toast_preview_mobile);

        } else if (binding.edtMobile.getText().toString().trim().equalsIgnoreCase(currentMobile.trim())) {

            binding.edtMobile.requestFocus();
            alertMessage = "Please change your mobile number";

        } else if (!binding.edtMobile.getText().toString().trim().startsWith("+")) {

            binding.edtMobile.requestFocus();
            alertMessage = "Please enter country code with mobile number";

        } else if (binding.edtMobile.getText().toString().trim().length() < 10) {

            binding.edtMobile.requestFocus();
            alertMessage = "Please enter a mobile of at least 10 characters";

        } else {
            return true;
        }

        AppUtils.showAlert(this, alertMessage);

        return false;
    }

    /**
     * This method only toggles visibility; it sends no request.
     */
    final void updateNoInternetView() {

        if(!AppUtils.isNetworkAvailable(this)) {

            noInternetLayout.setVisibility(View.VISIBLE);
            binding.scrollMain.setVisibility(View.GONE);
            binding.txtMobileChange.setVisibility(View.GONE);

        } else {

            noInternetLayout.setVisibility(View.GONE);
            binding.scrollMain.setVisibility(View.VISIBLE);
            binding.txtMobileChange.setVisibility(View.VISIBLE);
        }
    }

    public void loadUserMobile() {
        if (!AppUtils.isNetworkAvailable(this)) {
            AppUtils.showAlert(this, getResources().getString(R.string.no_internet));
        } else {
            loadingDialog.show(getResources().getString(R.string.loading));
            // All four values come from stored preferences, and user_id fills both the first and
            // the last argument.
            BaseApplication.getApplication().getApiService().getUserDetails(
                    AppUtils.getPreference(this, "user_id", ""), AppUtils.getPreference(this, "secret_key", ""),
                    AppUtils.getPreference(this, "auth_token", ""), AppUtils.getPreference(this, "user_id", ""))
                    .enqueue(new ChangeMobileNoCallback(this, this));
        }
    }

    public void requestOtp() {

        if (!AppUtils.isNetworkAvailable(this)) {

            AppUtils.showAlert(this, getResources().getString(R.string.no_internet));

        } else {

            // Spaces are removed here but not in validateMobile. Example: "+1 555 0100" is sent as
            // "+15550100".
            String mobile = binding.edtMobile.getText().toString().trim().replace(" ", "");
            loadingDialog.show(getResources().getString(R.string.loading));
            // "A" is passed as a fixed literal, and ChangeMobileNoSubmitCallback receives the
            // response along with this activity.
            BaseApplication.getApplication().getApiService().sendOtp(mobile, "A", regId)
                    .enqueue(new ChangeMobileNoSubmitCallback(this, this));
        }
    }



    @Override
    public void onClick(View view) {

        // Only txtMobileChange is registered with this listener in this class. Any other id falls
        // through to the default case.
        switch (view.getId()) {

            case R.id.txtMobileChange:
                if(validateMobile()) {
                    requestOtp();
                }
                break;

            default:
                break;
        }
    }



}
