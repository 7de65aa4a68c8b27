/*
 * Stand-in for com.google.android.gms.maps.CameraUpdate of Google Maps (play-services-maps 8.x is not
 * served): a new camera target and/or zoom, applied by GoogleMap.moveCamera/animateCamera.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

/**
 * The real class can also scroll, tilt, turn or fit bounds; this one holds only a target and a
 * zoom.
 */
public final class CameraUpdate {
    final LatLng target;
    final float zoom;

    CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
