/*
 * Stand-in for Google Maps' OnMapReadyCallback: called by MapView.getMapAsync.
 */
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap map);
}
