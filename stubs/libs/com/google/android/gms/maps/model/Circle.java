/*
 * Stand-in for Google Maps' Circle: a circle the app added to the map.
 */
package com.google.android.gms.maps.model;

public final class Circle {
    private final LatLng center;
    private final double radius;
    private final int strokeColor;

    /** Made by the stand-in's GoogleMap.addCircle. */
    public Circle(CircleOptions options) {
        this.center = options.getCenter();
        this.radius = options.getRadius();
        this.strokeColor = options.getStrokeColor();
    }

    public double getRadius() {
        return radius;
    }

    /** Stand-in's own accessors: what the map view draws. */
    public LatLng getCenter() {
        return center;
    }

    public int getStrokeColor() {
        return strokeColor;
    }
}
