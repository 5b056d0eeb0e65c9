/*
 * Stand-in for the Google Places SDK's Autocomplete: IntentBuilder opens the stand-in's
 * AutocompleteActivity (a place is typed there, nothing is looked up on Google's servers) and
 * getPlaceFromIntent reads the chosen place back from its result, keeping only the requested
 * fields.
 */
package com.google.android.libraries.places.widget;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;

import java.util.ArrayList;
import java.util.List;

public final class Autocomplete {
    static final String EXTRA_FIELDS = "places.standin.fields";
    static final String EXTRA_COUNTRY = "places.standin.country";
    static final String EXTRA_MODE = "places.standin.mode";
    static final String EXTRA_ADDRESS = "places.standin.address";
    static final String EXTRA_LAT = "places.standin.lat";
    static final String EXTRA_LNG = "places.standin.lng";
    static final String EXTRA_STATUS_CODE = "places.standin.status_code";
    static final String EXTRA_STATUS_MESSAGE = "places.standin.status_message";

    private Autocomplete() {
    }

    public static final class IntentBuilder {
        private final AutocompleteActivityMode mode;
        private final List<Place.Field> fields;
        private String country;

        public IntentBuilder(AutocompleteActivityMode mode, List<Place.Field> fields) {
            this.mode = mode;
            this.fields = new ArrayList<>(fields);
        }

        /**
         * Here the country only shows in the address hint; the real builder limits suggestions to
         * that country.
         */
        public IntentBuilder setCountry(String country) {
            this.country = country;
            return this;
        }

        public Intent build(Context context) {
            ArrayList<String> names = new ArrayList<>();
            for (Place.Field field : fields) {
                names.add(field.name());
            }
            Intent intent = new Intent(context, AutocompleteActivity.class);
            intent.putStringArrayListExtra(EXTRA_FIELDS, names);
            intent.putExtra(EXTRA_COUNTRY, country);
            intent.putExtra(EXTRA_MODE, mode.name());
            return intent;
        }
    }

    public static Place getPlaceFromIntent(Intent intent) {
        List<String> fields = intent.getStringArrayListExtra(EXTRA_FIELDS);
        String address = intent.getStringExtra(EXTRA_ADDRESS);
        LatLng latLng = intent.hasExtra(EXTRA_LAT)
                ? new LatLng(intent.getDoubleExtra(EXTRA_LAT, 0), intent.getDoubleExtra(EXTRA_LNG, 0)) : null;
        // IDs here are a hash of the trimmed, lowercased address, not Places IDs.
        String id = address == null ? null : "local:" + Integer.toHexString(address.trim().toLowerCase().hashCode());
        // NAME gets the typed address here, where the real SDK gives the place's own name.
        return new Place(
                has(fields, Place.Field.ID) ? id : null,
                has(fields, Place.Field.NAME) ? address : null,
                has(fields, Place.Field.ADDRESS) ? address : null,
                has(fields, Place.Field.LAT_LNG) ? latLng : null);
    }

    private static boolean has(List<String> fields, Place.Field field) {
        return fields != null && fields.contains(field.name());
    }
}
