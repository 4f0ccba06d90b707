/*
 * Renderer stand-in for com.mapbox.mapboxsdk.maps.MapView (Mapbox Maps SDK 9.2.0).
 * Mapbox GL native cannot run here (MapRenderer.nativeInitialize), so this plain FrameLayout keeps the
 * map in memory through its MapboxMap: it hands the map out, turns taps, long presses and drags into
 * map clicks and camera moves, tells the served MarkerViewManager when the camera changed, and draws
 * the polylines, marker icons and the location puck it holds so a screenshot shows them.
 */
package com.mapbox.mapboxsdk.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.mapbox.mapboxsdk.annotations.Marker;
import com.mapbox.mapboxsdk.annotations.Polyline;
import com.mapbox.mapboxsdk.geometry.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * Hosts the in-memory map as a plain layout: it creates the MapboxMap, forwards taps, long presses
 * and drags to it, and passes camera and style events to the registered listeners. It also paints
 * polylines, marker icons and the location dot on a flat background.
 */
public class MapView extends FrameLayout {

    private final MapboxMap mapboxMap;
    private final List<OnCameraDidChangeListener> cameraDidChangeListeners = new ArrayList<>();
    private final List<OnDidFinishLoadingStyleListener> didFinishLoadingStyleListeners = new ArrayList<>();
    private final GestureDetector gestureDetector;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean destroyed;
    private boolean dragging;

    public MapView(Context context, MapboxMapOptions options) {
        super(context);
        setWillNotDraw(false);
        mapboxMap = new MapboxMap(this, options);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                mapboxMap.onTap(new PointF(e.getX(), e.getY()));
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                mapboxMap.onLongPress(new PointF(e.getX(), e.getY()));
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                dragging = true;
                mapboxMap.scrollBy(distanceX, distanceY);
                return true;
            }
        });
    }

    public void getMapAsync(final OnMapReadyCallback callback) {
        // This stub always delivers the map on a later main-looper turn, even once it exists,
        // while the real MapView calls back at once when the map is already ready.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!destroyed) {
                callback.onMapReady(mapboxMap);
            }
        });
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onLowMemory() {
    }

    /**
     * Nothing is written to the bundle here, unlike the real view, which saves the camera and map
     * settings for restoring.
     */
    public void onSaveInstanceState(Bundle outState) {
    }

    public void onDestroy() {
        destroyed = true;
        cameraDidChangeListeners.clear();
        didFinishLoadingStyleListeners.clear();
        mapboxMap.onDestroy();
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    public void addOnCameraDidChangeListener(OnCameraDidChangeListener listener) {
        cameraDidChangeListeners.add(listener);
    }

    public void removeOnCameraDidChangeListener(OnCameraDidChangeListener listener) {
        cameraDidChangeListeners.remove(listener);
    }

    public void addOnDidFinishLoadingStyleListener(OnDidFinishLoadingStyleListener listener) {
        didFinishLoadingStyleListeners.add(listener);
    }

    void onDidFinishLoadingStyle() {
        for (OnDidFinishLoadingStyleListener listener : new ArrayList<>(didFinishLoadingStyleListeners)) {
            listener.onDidFinishLoadingStyle();
        }
    }

    void onCameraDidChange(boolean animated) {
        for (OnCameraDidChangeListener listener : new ArrayList<>(cameraDidChangeListeners)) {
            listener.onCameraDidChange(animated);
        }
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = gestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && dragging) {
            dragging = false;
            mapboxMap.onGestureEnd();
        }
        return handled || super.onTouchEvent(event);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        onCameraDidChange(false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.rgb(236, 234, 226));
        Projection projection = mapboxMap.getProjection();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        for (Polyline polyline : mapboxMap.getPolylines()) {
            paint.setColor(polyline.getColor());
            paint.setAlpha((int) (polyline.getAlpha() * 255));
            paint.setStrokeWidth(polyline.getWidth() * getResources().getDisplayMetrics().density);
            PointF previous = null;
            for (LatLng point : polyline.getPoints()) {
                PointF current = projection.toScreenLocation(point);
                if (previous != null) {
                    canvas.drawLine(previous.x, previous.y, current.x, current.y, paint);
                }
                previous = current;
            }
        }
        paint.setAlpha(255);
        paint.setStyle(Paint.Style.FILL);
        for (Marker marker : mapboxMap.getMarkers()) {
            if (marker.getIcon() == null || marker.getPosition() == null) {
                continue;
            }
            Bitmap bitmap = marker.getIcon().getBitmap();
            PointF point = projection.toScreenLocation(marker.getPosition());
            canvas.drawBitmap(bitmap, point.x - bitmap.getWidth() / 2f, point.y - bitmap.getHeight(), paint);
        }
        Location location = mapboxMap.getLocationComponent().getLastKnownLocation();
        if (location != null && mapboxMap.getLocationComponent().isLocationComponentEnabled()) {
            PointF point = projection.toScreenLocation(new LatLng(location.getLatitude(), location.getLongitude()));
            float density = getResources().getDisplayMetrics().density;
            paint.setColor(Color.WHITE);
            canvas.drawCircle(point.x, point.y, 9 * density, paint);
            paint.setColor(Color.rgb(27, 115, 232));
            canvas.drawCircle(point.x, point.y, 7 * density, paint);
        }
    }

    public interface OnCameraDidChangeListener {
        void onCameraDidChange(boolean animated);
    }

    public interface OnDidFinishLoadingStyleListener {
        void onDidFinishLoadingStyle();
    }
}
