/*
 * Stand-in for com.google.android.gms.maps.model.LatLng of Google Maps (play-services-maps 8.x is not
 * served): a point in degrees.
 */
package com.google.android.gms.maps.model;

public final class LatLng {
    public final double latitude;
    public final double longitude;

    /**
     * Unlike the library, degrees are neither clamped nor wrapped.
     */
    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
