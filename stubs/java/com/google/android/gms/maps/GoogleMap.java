/*
 * Stand-in for com.google.android.gms.maps.GoogleMap of Google Maps (play-services-maps 8.x is not
 * served): no tiles; it keeps its markers and its camera (target and zoom, Web Mercator with 256-pixel
 * tiles) and hands a click on its view to the click listener as the point under it.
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
        if (!Float.isNaN(update.zoom)) zoom = Math.max(2, Math.min(21, update.zoom));
        invalidate();
    }

    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        clickListener = listener;
    }

    /** The point under pixel (x, y) of a view of width by height pixels centred on the camera target. */
    LatLng fromScreen(float x, float y, int width, int height) {
        double world = 256 * Math.pow(2, zoom);
        double px = worldX(target) * world + x - width / 2.0;
        double py = worldY(target) * world + y - height / 2.0;
        double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * py / world))));
        return new LatLng(lat, px / world * 360.0 - 180.0);
    }

    /** The pixel of a view of width by height pixels where the point stands, as {x, y}. */
    float[] toScreen(LatLng point, int width, int height) {
        double world = 256 * Math.pow(2, zoom);
        return new float[]{(float) ((worldX(point) - worldX(target)) * world + width / 2.0),
                (float) ((worldY(point) - worldY(target)) * world + height / 2.0)};
    }

    void click(float x, float y, int width, int height) {
        if (clickListener != null) clickListener.onMapClick(fromScreen(x, y, width, height));
    }

    private static double worldX(LatLng point) {
        return (point.longitude + 180.0) / 360.0;
    }

    private static double worldY(LatLng point) {
        double lat = Math.toRadians(Math.max(-85.05, Math.min(85.05, point.latitude)));
        return (1 - Math.log(Math.tan(lat) + 1 / Math.cos(lat)) / Math.PI) / 2;
    }

    private void invalidate() {
        if (view != null) view.invalidate();
    }
}
