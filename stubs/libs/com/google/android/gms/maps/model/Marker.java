/*
 * Stand-in for Google Maps' Marker: a marker the app added to the map (position and icon).
 */
package com.google.android.gms.maps.model;

public final class Marker {
    private final LatLng position;
    private final BitmapDescriptor icon;

    /** Made by the stand-in's GoogleMap.addMarker. */
    public Marker(MarkerOptions options) {
        this.position = options.getPosition();
        this.icon = options.getIcon();
    }

    public LatLng getPosition() {
        return position;
    }

    /** Stand-in's own accessor: the icon the map view draws. */
    public BitmapDescriptor getIcon() {
        return icon;
    }
}
