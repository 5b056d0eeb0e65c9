/*
 * Shows a contact form whose subject choices are fetched from the API when the screen opens; for a
 * logged-in user the name and e-mail are pre-filled from stored preferences. Tapping send runs
 * validateForm, which reports only the first problem it finds. A valid form goes to the contactUs
 * API call, with the stored credentials for a logged-in user or guest defaults otherwise, and
 * ContactUsCallback handles the reply. The loading dialog is shown for both the subjects request
 * and the send. The shared MainActivity title is set to this screen's name on creation and again
 * on every resume.
 */
package com.jallemex;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.jallemex.databinding.AbstractContactUsBinding;
import com.jallemex.model.ItemListResponse;
import com.jallemex.network.BaseApplication;
import com.jallemex.util.AppUtils;
import com.jallemex.util.LoadingDialog;
import com.google.firebase.inappmessaging.FirebaseInAppMessaging;

import java.util.ArrayList;

public class ContactUsActivity extends AppCompatActivity implements View.OnClickListener {

    LoadingDialog progressDialog;
    AbstractContactUsBinding binding;

    String TAG = "ContactUs";

    /**
     * Holds this activity; it is set first in onCreate and used as the context for validation
     * alerts and the subjects request.
     */
    Context context;

    /**
     * Indexed by spinner position when the message is built, so every position the user can select
     * needs an entry here.
     */
    ArrayList<ItemListResponse.ListItem> subjects;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        context = this;

        FirebaseInAppMessaging.getInstance().setMessagesSuppressed(true);

        /* setting orientation to portrait */

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_contact_us);

        progressDialog = new LoadingDialog(this);

        /* show the soft keyboard when navigating to this screen */

        this.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        // Sets the shared title in MainActivity to this screen's name; onPostResume repeats this.
        MainActivity.mainTitle.setText(getResources().getString(R.string.txt_preview_contact_us));

        /* pre-fill stored user data */

        prefillUserData();

        loadSubjects();

        binding.txtSend.setOnClickListener(this);

        binding.imgBack.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                finish();
            }
        });

        // An empty listener still makes the view clickable, so taps on the title bar and on the
        // scroller are consumed by those views.
        binding.linearContactUsTitle.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // do nothing
            }
        });

        binding.scroller.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // do nothing
            }
        });
    }

    /**
     * Shows the loading dialog, then queues the subjects request; ContactUsSubjectsCallback
     * receives both this activity and the stored context.
     */
    private void loadSubjects() {

        progressDialog.show(getResources().getString(R.string.loading));

        BaseApplication.getApplication().getApiService().getContactSubjects()
                .enqueue(new ContactUsSubjectsCallback(this, context));
    }

    /**
     * Checks the fields in screen order and stops at the first failure, focusing that field and
     * showing one alert through AppUtils.showAlert. Returns true only when first name, last name,
     * e-mail, phone, subject and message all pass.
     */
    private boolean validateForm() {

        boolean valid = false;

        String message = "";


        if (binding.edtFirstName.getText().toString().trim().length() <= 0) {

            binding.edtFirstName.requestFocus();


            message = getResources().getString(R.string.toast_preview_first_name);

        } else if (binding.edtLastName.getText().toString().trim().length() <= 0) {

            binding.edtLastName.requestFocus();


            message = getResources().getString(R.string.toast_preview_last_name);

        } else if (binding.edtEmail.getText().toString().trim().length() <= 0
                || !binding.edtEmail.getText().toString()
                .matches("[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}")) {

            binding.edtEmail.requestFocus();


            if (binding.edtEmail.getText().toString().trim().length() > 0) {
                message = getResources().getString(R.string.toast_preview_valid_email);
            } else {
                message = getResources().getString(R.string.toast_preview_email);
            }

        } else if (binding.edtPhone.getText().toString().trim().length() < 10) {

            // Phone checks work on the trimmed text: '' gets the phone prompt, '12345678' is asked
            // for a country code, and '+12345' is under 10 characters and gets the correct-number
            // message.
            binding.edtPhone.requestFocus();


            if (binding.edtPhone.getText().toString().trim().length() < 1) {
                message = getResources().getString(R.string.toast_preview_phone);
            } else {
                if (!binding.edtPhone.getText().toString().trim().startsWith("+")) {
                    message = "Please enter country code with mobile number";
                } else if (binding.edtPhone.getText().toString().trim().length() < 10) {
                    message = getResources().getString(R.string.toast_preview_correct_phone);
                }
            }

        } else if (!binding.edtPhone.getText().toString().trim().startsWith("+")) {

            // Ten or more characters but no leading '+', as in '0123456789', gets the country-code
            // message.
            binding.edtPhone.requestFocus();


            message = "Please enter country code with mobile number";

        } else if (binding.spinnerSubject.getSelectedItemPosition() == 0) {

            // Spinner position 0 counts as no subject chosen.
            binding.spinnerSubject.requestFocus();


            message = "Please select subject";

        } else if (binding.edtMessage.getText().toString().trim().length() <= 0) {

            binding.edtMessage.requestFocus();


            message = "Please enter message";

        } else {

            valid = true;
        }

        if (!valid) {

            AppUtils.showAlert(context, message);
        }

        return valid;
    }

    /**
     * Pre-fills the user's name and e-mail address from the stored user data.
     */

    private void prefillUserData() {

        // A non-empty stored user id counts as logged in.
        Boolean isLoggedIn = !AppUtils.getPreference(this, "user_id", "").equalsIgnoreCase("");

        if (isLoggedIn) {

            String firstName = AppUtils.getPreference(this, "full_name", "");
            String lastName = AppUtils.getPreference(this, "last_name", "");
            String emailAddress = AppUtils.getPreference(this, "email_address", "");

            // The fields are filled only when all three stored values are non-empty. If any value
            // is missing, none is written and the fields keep their current text.
            if (!(firstName.equals("") || lastName.equals("") || emailAddress.equals(""))) {
                binding.edtFirstName.setText(firstName);
                binding.edtLastName.setText(lastName);
                binding.edtEmail.setText(emailAddress);
            }

        } else {

            /* empty out all edit-text fields */

            binding.edtFirstName.setText("");
            binding.edtLastName.setText("");
            binding.edtEmail.setText("");
        }
    }

    public void hideKeyboard(Activity activity) {

        InputMethodManager imm = (InputMethodManager) activity
                .getSystemService(Activity.INPUT_METHOD_SERVICE);

        // Find the currently focused view, so we can grab the correct window
        // token from it.

        View view = activity.getCurrentFocus();

        // If no view currently has focus, create a new one, just so we can grab
        // a window token from it

        if (view == null) {

            view = new View(activity);
        }

        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Builds a non-cancelable alert whose only exit is OK, which is handled by
     * RestartActivityOnClickListener with this activity.
     */
    public void showAlert(final Context context, String message) {

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);

        alertDialogBuilder.setMessage(message);

        alertDialogBuilder.setCancelable(false);

        alertDialogBuilder.setPositiveButton("OK", new RestartActivityOnClickListener(ContactUsActivity.this));

        AlertDialog alertDialog = alertDialogBuilder.create();

        alertDialog.show();
    }

    /* send message service start */

    public void sendMessage(String userId, String secretKey, String token,
                            String customerId, String firstName, String lastName, String phone, String subject,
                            String email, String message) {

        // The name is sent as one value, first and last joined by a space, so 'Ann' and 'Lee'
        // become 'Ann Lee'. ContactUsCallback handles the reply.
        progressDialog.show(getResources().getString(R.string.loading));

        BaseApplication.getApplication().getApiService().contactUs(userId, secretKey, token,
                customerId, firstName + " " + lastName, phone, subject, email,
                message).enqueue(new ContactUsCallback(this, this));
    }

    /* send message service end */

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.txtSend: {

                if (validateForm()) {

                    Log.d(TAG, "message [" + binding.edtMessage.getText().toString() + " ]");

                    // These are the guest defaults: a logged-out sender keeps userId '0' with an
                    // empty secret key and token.
                    String userId = "0";
                    String secretKey = "";
                    String token = "";
                    String customerId = "";
                    String firstName = "";
                    String lastName = "";
                    String phone = "";
                    String subject = "";
                    String email = "";
                    String message = "";

                    boolean isLoggedIn = !AppUtils.getPreference(getApplicationContext(),
                            "user_id", "").equalsIgnoreCase("");

                    // When logged in, userId and customerId are both the stored user id, and the
                    // stored credentials are sent. Otherwise customerId is read from the same
                    // preference, which is empty in that case. Form fields are read untrimmed, and
                    // the subject is the name of the entry in subjects at the spinner's selected
                    // position.
                    if (isLoggedIn) {

                        userId = AppUtils.getPreference(getApplicationContext(), "user_id", "");
                        secretKey = AppUtils.getPreference(getApplicationContext(),
                                "secret_key", "");
                        token = AppUtils.getPreference(getApplicationContext(), "auth_token", "");

                        customerId = AppUtils.getPreference(getApplicationContext(),
                                "user_id", "");

                        firstName = binding.edtFirstName.getText().toString();
                        lastName = binding.edtLastName.getText().toString();
                        phone = binding.edtPhone.getText().toString();
                        subject = subjects.get(binding.spinnerSubject.getSelectedItemPosition())
                                .getName();
                        email = binding.edtEmail.getText().toString();
                        message = binding.edtMessage.getText().toString();

                    } else {

                        customerId = AppUtils.getPreference(getApplicationContext(),
                                "user_id", "");

                        firstName = binding.edtFirstName.getText().toString();
                        lastName = binding.edtLastName.getText().toString();
                        phone = binding.edtPhone.getText().toString();
                        subject = subjects.get(binding.spinnerSubject.getSelectedItemPosition())
                                .getName();
                        email = binding.edtEmail.getText().toString();
                        message = binding.edtMessage.getText().toString();
                    }

                    sendMessage(userId, secretKey, token, customerId, firstName,
                            lastName, phone, subject, email, message);
                }
            }
        }
    }

    @Override
    protected void onPostResume() {

        super.onPostResume();

        // Resets the shared title each time this screen returns to the foreground, not only when
        // it is created.
        MainActivity.mainTitle.setText(getResources().getString(R.string.txt_preview_contact_us));
    }
}
