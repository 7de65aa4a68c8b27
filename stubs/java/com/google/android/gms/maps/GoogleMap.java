/*
 * Stand-in for com.google.android.gms.maps.GoogleMap of Google Maps (play-services-maps 8.x is not
 * served): no tiles; it keeps its markers and its camera (target and zoom, a linear scale of a 256-pixel
 * world at zoom 0) and hands a click on its view to the click listener as the point under it.
 */
package com.google.android.gms.maps;

import android.view.View;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {

    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    final List<MarkerOptions> markers = new ArrayList<>();
    private LatLng target = new LatLng(0, 0);
    private float zoom = 2;
    private OnMapClickListener clickListener;
    View view;

    GoogleMap() {
    }

    /**
     * Returns nothing here, whereas the library's addMarker returns the added Marker.
     */
    public void addMarker(MarkerOptions options) {
        markers.add(options);
        invalidate();
    }

    public void clear() {
        markers.clear();
        invalidate();
    }

    public void moveCamera(CameraUpdate update) {
        if (update.target != null) target = update.target;
        if (!Float.isNaN(update.zoom)) zoom = update.zoom;
        invalidate();
    }

    /**
     * Jumps at once with no animation, unlike the library.
     */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        clickListener = listener;
    }

    /** The point under pixel (x, y) of a view of width by height pixels centred on the camera target. */
    LatLng fromScreen(float x, float y, int width, int height) {
        double degrees = degreesPerPixel();
        return new LatLng(target.latitude - (y - height / 2.0) * degrees, target.longitude + (x - width / 2.0) * degrees);
    }

    /** The pixel of a view of width by height pixels where the point stands, as {x, y}. */
    float[] toScreen(LatLng point, int width, int height) {
        double degrees = degreesPerPixel();
        return new float[]{(float) ((point.longitude - target.longitude) / degrees + width / 2.0),
                (float) ((target.latitude - point.latitude) / degrees + height / 2.0)};
    }

    void click(float x, float y, int width, int height) {
        if (clickListener != null) clickListener.onMapClick(fromScreen(x, y, width, height));
    }

    /**
     * Latitude scales linearly like longitude here, unlike the library's Mercator projection.
     */
    private double degreesPerPixel() {
        return 360.0 / (256 * Math.pow(2, zoom));
    }

    private void invalidate() {
        if (view != null) view.invalidate();
    }
}
