/*
 * Stand-in for com.google.android.gms.maps.model.MarkerOptions of Google Maps (play-services-maps 8.x
 * is not served): where a marker stands (the title is not kept).
 */
package com.google.android.gms.maps.model;

public final class MarkerOptions {
    private LatLng position;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions title(String title) {
        return this;
    }

    public LatLng getPosition() {
        return position;
    }
}
