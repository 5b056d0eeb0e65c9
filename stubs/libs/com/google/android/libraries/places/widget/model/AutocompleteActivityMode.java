/*
 * Stand-in for the Google Places SDK's AutocompleteActivityMode: how the autocomplete screen is
 * shown (the stand-in's screen is always full screen).
 */
package com.google.android.libraries.places.widget.model;

public enum AutocompleteActivityMode {
    FULLSCREEN
}
