/*
 * Stand-in for com.google.android.gms.maps.SupportMapFragment of Google Maps (play-services-maps 8.x
 * is not served): a plain view of its GoogleMap that draws the markers as dots and hands a tap to
 * the map's click listener.
 */
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.model.MarkerOptions;

public class SupportMapFragment extends Fragment {
    private final GoogleMap map = new GoogleMap();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new MapView(inflater.getContext(), map);
    }

    /** The map is handed over on the main thread, as the library does, once the caller returns. */
    public void getMapAsync(final OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onMapReady(map);
            }
        });
    }

    static class MapView extends View {
        private final GoogleMap map;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        MapView(Context context, GoogleMap map) {
            super(context);
            this.map = map;
            map.view = this;
            setBackgroundColor(Color.rgb(170, 211, 223));
            paint.setColor(Color.RED);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            for (MarkerOptions marker : map.markers) {
                float[] xy = map.toScreen(marker.getPosition(), getWidth(), getHeight());
                canvas.drawCircle(xy[0], xy[1], 12, paint);
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // Any lifted finger counts as a click, even after a drag, whereas the library's map
            // pans on a drag and reports only taps.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                map.click(event.getX(), event.getY(), getWidth(), getHeight());
            }
            return true;
        }
    }
}
