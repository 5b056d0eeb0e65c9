/*
 * Stand-in for the Google Places SDK's AutocompleteActivity: a small screen built in code (no
 * layout resource) where a place is typed: its address and its coordinates ("lat, lng", filled
 * in with the device's last GPS fix when there is one). "Use this place" returns RESULT_OK with
 * the place for Autocomplete.getPlaceFromIntent; back returns RESULT_CANCELED; an intent that
 * asks for no place fields returns RESULT_ERROR with a status. Registered in the app's manifest.
 */
package com.google.android.libraries.places.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.google.android.gms.common.api.CommonStatusCodes;

import java.util.List;
import java.util.Locale;

public class AutocompleteActivity extends Activity {
    public static final int RESULT_ERROR = 2;

    private EditText addressInput;
    private EditText coordinatesInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<String> fields = getIntent().getStringArrayListExtra(Autocomplete.EXTRA_FIELDS);
        if (fields == null || fields.isEmpty()) {
            Intent error = new Intent();
            error.putExtra(Autocomplete.EXTRA_STATUS_CODE, CommonStatusCodes.DEVELOPER_ERROR);
            error.putExtra(Autocomplete.EXTRA_STATUS_MESSAGE, "No place fields were requested.");
            setResult(RESULT_ERROR, error);
            finish();
            return;
        }
        String country = getIntent().getStringExtra(Autocomplete.EXTRA_COUNTRY);

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        layout.setPadding(pad, pad, pad, pad);

        addressInput = new EditText(this);
        addressInput.setHint(country == null ? "Address" : "Address (" + country + ")");
        addressInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS);
        layout.addView(addressInput);

        coordinatesInput = new EditText(this);
        coordinatesInput.setHint("Latitude, longitude");
        coordinatesInput.setInputType(InputType.TYPE_CLASS_TEXT);
        Location last = lastGpsFix();
        if (last != null) {
            coordinatesInput.setText(String.format(Locale.US, "%.6f, %.6f", last.getLatitude(), last.getLongitude()));
        }
        layout.addView(coordinatesInput);

        Button use = new Button(this);
        use.setText("Use this place");
        use.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                usePlace();
            }
        });
        layout.addView(use);
        setContentView(layout);
    }

    private Location lastGpsFix() {
        LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        try {
            return manager == null ? null : manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        } catch (SecurityException e) {
            return null;
        }
    }

    private void usePlace() {
        String address = addressInput.getText().toString().trim();
        if (address.isEmpty()) {
            addressInput.setError("Type an address");
            return;
        }
        Intent result = new Intent(getIntent());
        result.setComponent(null);
        result.putExtra(Autocomplete.EXTRA_ADDRESS, address);
        String coordinates = coordinatesInput.getText().toString().trim();
        // Coordinates may be left blank here, so a place can come back without a LatLng even when
        // LAT_LNG was requested.
        if (!coordinates.isEmpty()) {
            String[] parts = coordinates.split(",");
            try {
                if (parts.length != 2) {
                    throw new NumberFormatException(coordinates);
                }
                double lat = Double.parseDouble(parts[0].trim());
                double lng = Double.parseDouble(parts[1].trim());
                if (lat < -90 || lat > 90 || lng < -180 || lng > 180) {
                    throw new NumberFormatException(coordinates);
                }
                result.putExtra(Autocomplete.EXTRA_LAT, lat);
                result.putExtra(Autocomplete.EXTRA_LNG, lng);
            } catch (NumberFormatException e) {
                coordinatesInput.setError("Write them as: latitude, longitude");
                return;
            }
        }
        setResult(RESULT_OK, result);
        finish();
    }
}
