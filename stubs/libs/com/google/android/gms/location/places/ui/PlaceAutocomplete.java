/*
 * Stand-in for Google Play services' old Places PlaceAutocomplete: getStatus reads the error
 * status that the stand-in's AutocompleteActivity puts in its RESULT_ERROR intent.
 */
package com.google.android.gms.location.places.ui;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

public class PlaceAutocomplete {
    private PlaceAutocomplete() {
    }

    public static Status getStatus(Context context, Intent intent) {
        if (intent == null) {
            return new Status(CommonStatusCodes.ERROR, "No result from the place screen.");
        }
        return new Status(intent.getIntExtra("places.standin.status_code", CommonStatusCodes.ERROR),
                intent.getStringExtra("places.standin.status_message"));
    }
}
