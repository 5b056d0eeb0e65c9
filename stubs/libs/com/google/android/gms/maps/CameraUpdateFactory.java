/*
 * Stand-in for Google Maps' CameraUpdateFactory: makes the CameraUpdate that moves the stand-in
 * map's camera to a point at a zoom level.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLngZoom(LatLng target, float zoom) {
        return new CameraUpdate(target, zoom);
    }
}
