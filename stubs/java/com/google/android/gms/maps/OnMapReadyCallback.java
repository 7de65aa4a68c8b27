/*
 * Stand-in for com.google.android.gms.maps.OnMapReadyCallback of Google Maps (play-services-maps 8.x
 * is not served).
 */
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
