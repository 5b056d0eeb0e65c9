/*
 * Stand-in for the Google Places SDK's Place: the place typed into the stand-in's
 * AutocompleteActivity, with only the fields the caller asked for (others are null).
 */
package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLng;

public final class Place {

    public enum Field {
        ID, NAME, ADDRESS, LAT_LNG
    }

    private final String id;
    private final String name;
    private final String address;
    private final LatLng latLng;

    /** Made by the stand-in's Autocomplete.getPlaceFromIntent. */
    public Place(String id, String name, String address, LatLng latLng) {
        this.id = id;
        this.name = name;
        this.address = address;
        this.latLng = latLng;
    }

    public String getAddress() {
        return address;
    }

    public LatLng getLatLng() {
        return latLng;
    }
}
