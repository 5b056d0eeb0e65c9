/*
 * Lets the user edit their profile: first and last name, email, birthday, location, gender and
 * state. onCreate fills the gender spinner from a fixed list, reads the user JSON passed in the
 * "responseUser" extra and starts the states request. populateFields copies the first parsed
 * profile into the form and selects the matching gender and state; both it and submitUserDetails
 * read stateList, so stateList must be set before either runs. Tapping the location field opens a
 * place autocomplete, and its result fills the location text and the coordinates.
 * submitUserDetails sends the form with the stored credentials and passes the reply to
 * ProfileUpdateCallback.
 */
package com.jallemex;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.jallemex.databinding.ProfileEditBindingBase;
import com.jallemex.model.Profile;
import com.jallemex.model.SpinnerItem;
import com.jallemex.model.StateResponse;
import com.jallemex.network.BaseApplication;
import com.jallemex.util.AppUtils;
import com.jallemex.util.LoadingDialog;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.AutocompleteActivity;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;
import com.google.firebase.inappmessaging.FirebaseInAppMessaging;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class UserDetailsActivity extends AppCompatActivity implements View.OnClickListener {

    String TAG = "UserDetails";
    Context context;
    int selectedIndex = 1;
    ProfileEditBindingBase binding;
    ArrayList<Profile> userList;
    String userJson;
    ArrayList<SpinnerItem> genderList = new ArrayList<>();
    /**
     * Read by populateFields and submitUserDetails, which index it by spinner position, so it must
     * be filled before either of them runs.
     */
    ArrayList<StateResponse.StateItem> stateList;
    LoadingDialog loadingHelper;
    /**
     * The date the birthday picker works with; it starts at today minus three years, and
     * setDateText formats it into the field.
     */
    Calendar calendar;
    DatePickerDialog.OnDateSetListener dateSetListener;
    Gson gson;
    /**
     * Set only from a place autocomplete result that has coordinates; otherwise both stay null.
     */
    Double latitude, longitude;
    /**
     * Stops the autocomplete from opening twice. It is set when the picker opens and cleared when
     * a result comes back as OK, error or cancelled.
     */
    boolean placePickerOpen = false;
    private final int placeRequestCode = 2;


    /**
     * Builds the gender choices with ids 0 to 3 in list order, so each item's index equals its id;
     * index 0 is the "Select Gender" placeholder.
     */
    static ArrayList<SpinnerItem> createGenderList() {
        ArrayList<SpinnerItem> genderList = new ArrayList<>();
        SpinnerItem selectGender = new SpinnerItem();
        selectGender.setId(0);
        selectGender.setName("Select Gender");
        genderList.add(selectGender);

        SpinnerItem genderMale = new SpinnerItem();
        genderMale.setId(1);
        genderMale.setName("Male");
        genderList.add(genderMale);

        SpinnerItem genderFemale = new SpinnerItem();
        genderFemale.setId(2);
        genderFemale.setName("Female");
        genderList.add(genderFemale);

        SpinnerItem genderOther = new SpinnerItem();
        genderOther.setId(3);
        genderOther.setName("Other");
        genderList.add(genderOther);

        return genderList;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        FirebaseInAppMessaging.getInstance().setMessagesSuppressed(true);
        context = this;
        binding = DataBindingUtil.setContentView(this, R.layout.activity_user_details);
        loadingHelper = new LoadingDialog(this);


        // This replaces the field's initial empty list, so populateFields later matches the
        // profile's gender against these four items.
        genderList = createGenderList();
        GenderAdapter genderAdapter = new GenderAdapter(this, genderList);
        binding.spinnerGender.setAdapter(genderAdapter);


        calendar = Calendar.getInstance();
        // Stepping back three years makes the picker start at today's day and month, three years
        // earlier.
        calendar.add(Calendar.YEAR, -3);

        gson = new Gson();

        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            // A missing key gives an empty string, and missing extras leave userJson null;
            // populateFields treats both as having no user data.
            userJson = bundle.getString("responseUser", "");
        }

        // The states request starts before the listeners are set up, and its reply arrives later
        // on its own callback.
        loadStates();


        dateSetListener = new UserDetailsDateSetListener(this);

        binding.edtBirthday.setOnClickListener(new UserDetailsDatePickerClickListener(this));

        binding.cancelButton.setOnClickListener(new UserDetailsCloseListener(this));
        binding.saveButton.setOnClickListener(new UserDetailsSubmitListener(this));
        // This activity's onClick opens the place picker for this field.
        binding.edtLocation.setOnClickListener(this);
        binding.edtLocation.setOnFocusChangeListener(new UserDetailsFocusListener(this));



    }


    /**
     * Sends the edited profile to the server. It uses the user id, secret key and auth token from
     * preferences and the gender value the caller passes in.
     */
    void submitUserDetails(String gender) {

        loadingHelper.show(getResources().getString(R.string.loading));
        // The spinner's position is used directly as an index into stateList, so leaving the
        // spinner unchanged sends the id of the item at position 0.
        int selectedState = stateList.get(binding.spinnerState.getSelectedItemPosition()).getStateId();


        // The birthday is shown as dd/MM/yyyy and sent as MM/dd/yyyy, so the day and month swap
        // places. An empty birthday or location field is sent as an empty string. First name is
        // trimmed, but last name and email are sent as typed.
        BaseApplication.getApplication().getApiService().updateUserDetails(AppUtils.getPreference(this, "user_id", ""),
                AppUtils.getPreference(this, "secret_key", ""), AppUtils.getPreference(this, "auth_token", ""),
                binding.edtFirstName.getText().toString().trim(),binding.edtEmail.getText().toString(), "",
                binding.edtLocation.length() == 0 ? "" : binding.edtLocation.getText().toString(), gender, binding.edtBirthday.length() != 0 ? AppUtils.formatDate(binding.edtBirthday.getText().toString(), "dd/MM/yyyy", "MM/dd/yyyy") : "", binding.edtLastName.getText().toString(), selectedState).enqueue(new ProfileUpdateCallback(this, this));
    }

    /**
     * Shows the loading dialog and requests all states; UserDetailsStatesCallback handles the
     * reply.
     */
    private void loadStates() {

        loadingHelper.show(getResources().getString(R.string.loading));

        BaseApplication.getApplication().getApiService().getStates()
                .enqueue(new UserDetailsStatesCallback(this, context));
    }


    /**
     * Opens the place autocomplete screen, limited to Australia.
     */
    private void openPlaceAutocomplete(int requestCode) {

        try {
            // Only id, name, address and coordinates are requested, and onActivityResult reads
            // just the coordinates and the address.
            List<Place.Field> fields = Arrays.asList(Place.Field.ID, Place.Field.NAME,
                    Place.Field.ADDRESS, Place.Field.LAT_LNG);

            // Start the autocomplete intent.
            Intent intent = new Autocomplete.IntentBuilder(
                    AutocompleteActivityMode.FULLSCREEN, fields)
                    .setCountry("AU")
                    .build(this);

            startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Copies the first profile in userJson into the form, and does nothing when userJson is null
     * or empty.
     */
    void populateFields() {

        if (userJson != null && !TextUtils.isEmpty(userJson)) {
            Type token = new UserDetailsListTypeToken(this).getType();
            // Gson parses the JSON into a list using the type token. Only element 0 is read, so
            // the JSON has to be an array with at least one profile.
            userList = gson.fromJson(userJson, token);

            binding.edtBirthday.setText(userList.get(0).getBirthDate());
            binding.edtEmail.setText(userList.get(0).getEmail());
            binding.edtFirstName.setText(userList.get(0).getFullName());
            binding.edtLastName.setText(userList.get(0).getLastName());

            // The location field shows the street address and the location joined by a space.
            binding.edtLocation.setText(userList.get(0).getStreetAddress() + " " + userList.get(0).getLocation());

            try
            {
                if (!TextUtils.isEmpty(userList.get(0).getGender()))
                {
                    for (int i=0;i<genderList.size();i++)
                    {
                        // Gender is matched by name, ignoring case; for example "male" selects
                        // index 1. With no match, the spinner keeps its current selection.
                        if (genderList.get(i).getName().equalsIgnoreCase(userList.get(0).getGender()))
                        {
                            binding.spinnerGender.setSelection(i);
                            break;
                        }
                    }
                }
                else
                {
                    binding.spinnerGender.setSelection(0);
                }

                if (!TextUtils.isEmpty(userList.get(0).getState()))
                {
                    for (int i=0;i<stateList.size();i++)
                    {
                        // States are matched by name, ignoring case. Any exception in this block,
                        // such as stateList still being null, is only logged, and the text fields
                        // already filled stay as they are.
                        if (stateList.get(i).getStateName().equalsIgnoreCase(userList.get(0).getState()))
                        {
                            binding.spinnerState.setSelection(i);
                            break;
                        }
                    }
                }
                else
                {
                    binding.spinnerState.setSelection(0);
                }

            }
            catch (Exception e)
            {
                e.printStackTrace();
            }

            // The email field is locked when the stored isSignupByFacebook value is 1; -1 is the
            // default when no value was stored.
            if(com.jallemex.util.AppUtils.getPreference(this, "isSignupByFacebook", -1) == 1)
            {
                binding.edtEmail.setEnabled(false);
            }
        }

    }

    /**
     * Writes the calendar's date into the birthday field as dd/MM/yyyy in the US locale, which is
     * the format submitUserDetails converts from.
     */
    void setDateText() {
        String myFormat = "dd/MM/yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);

        binding.edtBirthday.setText(sdf.format(calendar.getTime()));
    }

    /**
     * Handles the place picker's result; the request code is not checked, and every RESULT_OK is
     * read as a place.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == Activity.RESULT_OK) {

            // The outer finally clears placePickerOpen even when reading the place throws, so the
            // field can open the picker again.
            try {

                try {

                    // Retrieve the selected place from the Intent.
                    final Place place = Autocomplete.getPlaceFromIntent(intent);

                    // A place without coordinates leaves the location text, latitude and longitude
                    // unchanged.
                    if (place.getLatLng() != null) {

                        latitude = place.getLatLng().latitude;
                        longitude = place.getLatLng().longitude;

                        String locationPlace = place.getAddress() != null ? place.getAddress() : "";

                        binding.edtLocation.setText(locationPlace);
                        // Moves the cursor to the end of the new address text.
                        binding.edtLocation.setSelection(binding.edtLocation.getText().length());
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            } finally {
                placePickerOpen = false;
            }

        } else if (resultCode == AutocompleteActivity.RESULT_ERROR) {

            // Indicates that the activity closed with an error.
            Log.i("error", com.google.android.gms.location.places.ui.PlaceAutocomplete.getStatus(this, intent).getStatusMessage());
            // Error and cancel results also clear the flag; any other result code leaves it set.
            placePickerOpen = false;
        } else if (resultCode == Activity.RESULT_CANCELED) {

            placePickerOpen = false;
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.edtLocation:
                // The flag stops a second picker from opening while one is already up, for example
                // after a quick double tap.
                if (!placePickerOpen) {
                    placePickerOpen = true;
                    openPlaceAutocomplete(placeRequestCode);
                }
                break;
        }
    }

    /**
     * Spinner adapter that shows each gender item's name in the item_spinner_edit layout.
     */
    private class GenderAdapter extends BaseAdapter {

        Context context;
        ArrayList<SpinnerItem> items;
        LayoutInflater inflater;

        public GenderAdapter(Context context, ArrayList<SpinnerItem> items) {
            this.context = context;
            this.items = items;
            inflater = LayoutInflater.from(this.context);
        }

        @Override
        public int getCount() {
            return this.items.size();
        }

        @Override
        public Object getItem(int i) {
            return this.items.get(i);
        }

        @Override
        public long getItemId(int i) {
            // Every row reports id 0, so callers have to go by position rather than by id.
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // A new row is inflated on every call with no parent, and the view passed in is not
            // reused.
            view = inflater.inflate(R.layout.item_spinner_edit, null);
            TextView txtTitle = view.findViewById(R.id.txtSpinnerTitle);

            txtTitle.setText(this.items.get(i).getName());
            return view;
        }
    }


}
