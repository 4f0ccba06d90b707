/*
 * Renderer stand-in for com.mapbox.mapboxsdk.maps.MapboxMap (Mapbox Maps SDK 9.2.0).
 * Keeps the map in memory instead of in Mapbox GL native: the camera (moved at once by every camera
 * update; the idle event and the animation callbacks follow on the main looper), the style, the markers
 * and polylines (the served Marker/Polyline classes call back into updateMarker/updatePolyline), the
 * selected markers and their info windows, the listeners, and the location component. Taps on the
 * MapView reach markers and map click listeners as on the real map. A test reads what the map shows
 * through getCameraPosition(), getStyle(), getMarkers(), getPolylines() and getLocationComponent().
 */
package com.mapbox.mapboxsdk.maps;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import com.mapbox.mapboxsdk.annotations.Annotation;
import com.mapbox.mapboxsdk.annotations.BaseMarkerOptions;
import com.mapbox.mapboxsdk.annotations.IconFactory;
import com.mapbox.mapboxsdk.annotations.InfoWindow;
import com.mapbox.mapboxsdk.annotations.Marker;
import com.mapbox.mapboxsdk.annotations.MarkerOptions;
import com.mapbox.mapboxsdk.annotations.Polyline;
import com.mapbox.mapboxsdk.annotations.PolylineOptions;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdate;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.location.LocationComponent;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the whole map state in memory. Camera updates are applied at once, and the idle event and
 * animation-finish callbacks follow on the main looper. Markers and polylines live in lists that
 * the view paints and hit-tests. A style becomes available one looper turn after it is set.
 */
public final class MapboxMap {

    private final MapView mapView;
    private final UiSettings uiSettings;
    private final Projection projection;
    private final LocationComponent locationComponent;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final double minZoom;
    private final double maxZoom;
    private final int[] padding = new int[4];

    private CameraPosition cameraPosition;
    private boolean cameraMoving;
    private Style style;
    private long nextAnnotationId;

    private final List<Marker> markers = new ArrayList<>();
    private final List<Marker> selectedMarkers = new ArrayList<>();
    private final List<InfoWindow> infoWindows = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();

    private final List<OnCameraIdleListener> cameraIdleListeners = new ArrayList<>();
    private final List<OnCameraMoveListener> cameraMoveListeners = new ArrayList<>();
    private final List<OnCameraMoveStartedListener> cameraMoveStartedListeners = new ArrayList<>();
    private final List<OnMapClickListener> mapClickListeners = new ArrayList<>();
    private final List<OnMapLongClickListener> mapLongClickListeners = new ArrayList<>();
    private final List<Style.OnStyleLoaded> awaitingStyle = new ArrayList<>();
    private OnMarkerClickListener onMarkerClickListener;
    private InfoWindowAdapter infoWindowAdapter;
    private OnInfoWindowClickListener onInfoWindowClickListener;

    MapboxMap(MapView mapView, MapboxMapOptions options) {
        this.mapView = mapView;
        this.uiSettings = new UiSettings(mapView, options);
        this.projection = new Projection(this, mapView);
        this.locationComponent = new LocationComponent(this);
        this.minZoom = options.getMinZoomPreference();
        this.maxZoom = options.getMaxZoomPreference();
        CameraPosition camera = options.getCamera();
        this.cameraPosition = new CameraPosition.Builder()
                .target(camera != null && camera.target != null ? camera.target : new LatLng(0, 0))
                .zoom(camera != null && camera.zoom >= 0 ? camera.zoom : minZoom)
                .bearing(camera != null && camera.bearing >= 0 ? camera.bearing : 0)
                .tilt(camera != null && camera.tilt >= 0 ? camera.tilt : 0)
                .build();
    }

    // ---- style

    public void setStyle(String url) {
        setStyle(new Style.Builder().fromUrl(url), null);
    }

    public void setStyle(Style.Builder builder) {
        setStyle(builder, null);
    }

    /**
     * Style loading here completes on the next main-looper turn without fetching anything, while
     * the real map downloads and parses the style first.
     */
    public void setStyle(Style.Builder builder, final Style.OnStyleLoaded callback) {
        final Style newStyle = builder.build();
        style = null;
        handler.post(() -> {
            if (mapView.isDestroyed()) {
                return;
            }
            style = newStyle;
            mapView.invalidate();
            mapView.onDidFinishLoadingStyle();
            if (callback != null) {
                callback.onStyleLoaded(newStyle);
            }
            for (Style.OnStyleLoaded awaiting : new ArrayList<>(awaitingStyle)) {
                awaiting.onStyleLoaded(newStyle);
            }
            awaitingStyle.clear();
        });
    }

    public Style getStyle() {
        return style;
    }

    public void getStyle(Style.OnStyleLoaded onStyleLoaded) {
        if (style != null) {
            onStyleLoaded.onStyleLoaded(style);
        } else {
            awaitingStyle.add(onStyleLoaded);
        }
    }

    // ---- camera

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public void moveCamera(CameraUpdate update) {
        changeCamera(update, null);
    }

    public void easeCamera(CameraUpdate update) {
        changeCamera(update, null);
    }

    /**
     * Duration and easing arguments are ignored in this stub: every ease and animate call jumps
     * straight to the target, where the real map animates over the given time.
     */
    public void easeCamera(CameraUpdate update, int durationMs) {
        changeCamera(update, null);
    }

    public void easeCamera(CameraUpdate update, int durationMs, boolean easingInterpolator) {
        changeCamera(update, null);
    }

    public void animateCamera(CameraUpdate update) {
        changeCamera(update, null);
    }

    public void animateCamera(CameraUpdate update, int durationMs) {
        changeCamera(update, null);
    }

    /**
     * The callback's onCancel is never called here; onFinish always follows one looper turn after
     * the camera has already moved.
     */
    public void animateCamera(CameraUpdate update, int durationMs, CancelableCallback callback) {
        changeCamera(update, callback);
    }

    private void changeCamera(CameraUpdate update, final CancelableCallback callback) {
        CameraPosition position = update.getCameraPosition(this);
        if (position != null) {
            setCamera(position, OnCameraMoveStartedListener.REASON_API_ANIMATION);
        }
        handler.post(() -> {
            if (callback != null) {
                callback.onFinish();
            }
            notifyCameraIdle();
        });
    }

    private void setCamera(CameraPosition position, int reason) {
        CameraPosition current = cameraPosition;
        double zoom = position.zoom >= 0 ? position.zoom : current.zoom;
        // as on Mapbox, move-started listeners still see the camera the move starts from
        if (!cameraMoving) {
            cameraMoving = true;
            for (OnCameraMoveStartedListener listener : new ArrayList<>(cameraMoveStartedListeners)) {
                listener.onCameraMoveStarted(reason);
            }
        }
        cameraPosition = new CameraPosition.Builder()
                .target(position.target != null ? position.target : current.target)
                .zoom(Math.max(minZoom, Math.min(maxZoom, zoom)))
                .bearing(position.bearing >= 0 ? position.bearing : current.bearing)
                .tilt(position.tilt >= 0 ? position.tilt : current.tilt)
                .build();
        for (OnCameraMoveListener listener : new ArrayList<>(cameraMoveListeners)) {
            listener.onCameraMove();
        }
        mapView.onCameraDidChange(reason != OnCameraMoveStartedListener.REASON_API_GESTURE);
        for (InfoWindow infoWindow : infoWindows) {
            infoWindow.update();
        }
    }

    private void notifyCameraIdle() {
        if (!cameraMoving || mapView.isDestroyed()) {
            return;
        }
        cameraMoving = false;
        for (OnCameraIdleListener listener : new ArrayList<>(cameraIdleListeners)) {
            listener.onCameraIdle();
        }
    }

    // a drag on the map view pans the camera
    void scrollBy(float distanceX, float distanceY) {
        PointF center = projection.getCenterPoint();
        LatLng target = projection.fromScreenLocation(new PointF(center.x + distanceX, center.y + distanceY));
        setCamera(new CameraPosition.Builder().target(target).build(), OnCameraMoveStartedListener.REASON_API_GESTURE);
    }

    void onGestureEnd() {
        notifyCameraIdle();
    }

    public CameraPosition getCameraForLatLngBounds(LatLngBounds latLngBounds, int[] padding) {
        return getCameraForLatLngBounds(latLngBounds, padding, cameraPosition.bearing, cameraPosition.tilt);
    }

    /**
     * Fits the bounds locally from the view size and Projection's world coordinates. With a
     * zero-sized view, or bounds that are a single point, it keeps the current zoom, and the
     * result is clamped to the zoom limits.
     */
    public CameraPosition getCameraForLatLngBounds(LatLngBounds latLngBounds, int[] padding, double bearing, double tilt) {
        double[] northWest = Projection.toWorld(latLngBounds.getNorthWest());
        double[] southEast = Projection.toWorld(latLngBounds.getSouthEast());
        double width = mapView.getWidth() - padding[0] - padding[2];
        double height = mapView.getHeight() - padding[1] - padding[3];
        double spanX = Math.abs(southEast[0] - northWest[0]);
        double spanY = Math.abs(southEast[1] - northWest[1]);
        double zoom = cameraPosition.zoom;
        if (width > 0 && height > 0 && (spanX > 0 || spanY > 0)) {
            double scale = Math.min(spanX > 0 ? width / spanX : Double.MAX_VALUE, spanY > 0 ? height / spanY : Double.MAX_VALUE);
            zoom = Math.log(scale / projection.tilePixels()) / Math.log(2);
        }
        zoom = Math.max(minZoom, Math.min(maxZoom, zoom));
        double worldPixels = projection.tilePixels() * Math.pow(2, zoom);
        double centerX = (northWest[0] + southEast[0]) / 2 - (padding[0] - padding[2]) / 2d / worldPixels;
        double centerY = (northWest[1] + southEast[1]) / 2 - (padding[1] - padding[3]) / 2d / worldPixels;
        return new CameraPosition.Builder()
                .target(Projection.fromWorld(centerX, centerY))
                .zoom(zoom)
                .bearing(bearing)
                .tilt(tilt)
                .build();
    }

    /**
     * Always returns zeros in this stub, as nothing writes the array, whereas the real map reports
     * the content padding set on it.
     */
    public int[] getPadding() {
        return padding;
    }

    public Projection getProjection() {
        return projection;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public LocationComponent getLocationComponent() {
        return locationComponent;
    }

    // ---- camera and click listeners

    public void addOnCameraIdleListener(OnCameraIdleListener listener) {
        cameraIdleListeners.add(listener);
    }

    public void removeOnCameraIdleListener(OnCameraIdleListener listener) {
        cameraIdleListeners.remove(listener);
    }

    public void addOnCameraMoveListener(OnCameraMoveListener listener) {
        cameraMoveListeners.add(listener);
    }

    public void addOnCameraMoveStartedListener(OnCameraMoveStartedListener listener) {
        cameraMoveStartedListeners.add(listener);
    }

    public void addOnMapClickListener(OnMapClickListener listener) {
        mapClickListeners.add(listener);
    }

    public void addOnMapLongClickListener(OnMapLongClickListener listener) {
        mapLongClickListeners.add(listener);
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        onMarkerClickListener = listener;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter infoWindowAdapter) {
        this.infoWindowAdapter = infoWindowAdapter;
    }

    public InfoWindowAdapter getInfoWindowAdapter() {
        return infoWindowAdapter;
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        onInfoWindowClickListener = listener;
    }

    public OnInfoWindowClickListener getOnInfoWindowClickListener() {
        return onInfoWindowClickListener;
    }

    /**
     * The info-window long-click and close listeners are always null here because this stub has no
     * setters for them, unlike the real map.
     */
    public OnInfoWindowLongClickListener getOnInfoWindowLongClickListener() {
        return null;
    }

    public OnInfoWindowCloseListener getOnInfoWindowCloseListener() {
        return null;
    }

    // a tap on the map view: the marker under it first, then the map click listeners
    void onTap(PointF point) {
        Marker marker = findMarkerAt(point);
        if (marker != null) {
            if (onMarkerClickListener != null && onMarkerClickListener.onMarkerClick(marker)) {
                return;
            }
            if (selectedMarkers.contains(marker)) {
                deselectMarker(marker);
            } else {
                selectMarker(marker);
            }
            return;
        }
        deselectMarkers();
        LatLng latLng = projection.fromScreenLocation(point);
        for (OnMapClickListener listener : new ArrayList<>(mapClickListeners)) {
            if (listener.onMapClick(latLng)) {
                return;
            }
        }
    }

    void onLongPress(PointF point) {
        LatLng latLng = projection.fromScreenLocation(point);
        for (OnMapLongClickListener listener : new ArrayList<>(mapLongClickListeners)) {
            if (listener.onMapLongClick(latLng)) {
                return;
            }
        }
    }

    private Marker findMarkerAt(PointF point) {
        for (int i = markers.size() - 1; i >= 0; i--) {
            Marker marker = markers.get(i);
            if (marker.getIcon() == null || marker.getPosition() == null) {
                continue;
            }
            Bitmap bitmap = marker.getIcon().getBitmap();
            PointF anchor = projection.toScreenLocation(marker.getPosition());
            if (Math.abs(point.x - anchor.x) <= bitmap.getWidth() / 2f
                    && point.y <= anchor.y && point.y >= anchor.y - bitmap.getHeight()) {
                return marker;
            }
        }
        return null;
    }

    // ---- markers

    public Marker addMarker(MarkerOptions markerOptions) {
        return add(markerOptions);
    }

    private Marker add(BaseMarkerOptions markerOptions) {
        Marker marker = markerOptions.getMarker();
        if (marker.getIcon() == null) {
            marker.setIcon(IconFactory.getInstance(mapView.getContext()).defaultMarker());
        }
        marker.setId(nextAnnotationId++);
        marker.setMapboxMap(this);
        markers.add(marker);
        mapView.invalidate();
        return marker;
    }

    public List<Marker> addMarkers(List<? extends BaseMarkerOptions> markerOptionsList) {
        List<Marker> added = new ArrayList<>();
        for (BaseMarkerOptions options : markerOptionsList) {
            added.add(add(options));
        }
        return added;
    }

    public void updateMarker(Marker updatedMarker) {
        mapView.invalidate();
    }

    public List<Marker> getMarkers() {
        return new ArrayList<>(markers);
    }

    public void removeMarker(Marker marker) {
        removeAnnotation(marker);
    }

    public void removeAnnotation(Annotation annotation) {
        if (annotation instanceof Marker) {
            Marker marker = (Marker) annotation;
            deselectMarker(marker);
            markers.remove(marker);
        } else if (annotation instanceof Polyline) {
            polylines.remove(annotation);
        }
        mapView.invalidate();
    }

    public void removeAnnotations(List<? extends Annotation> annotationList) {
        for (Annotation annotation : new ArrayList<>(annotationList)) {
            removeAnnotation(annotation);
        }
    }

    private void selectMarker(Marker marker) {
        if (selectedMarkers.contains(marker)) {
            return;
        }
        deselectMarkers();
        if (infoWindowAdapter != null
                || !TextUtils.isEmpty(marker.getTitle()) || !TextUtils.isEmpty(marker.getSnippet())) {
            infoWindows.add(marker.showInfoWindow(this, mapView));
        }
        selectedMarkers.add(marker);
    }

    public void deselectMarker(Marker marker) {
        if (selectedMarkers.remove(marker) && marker.isInfoWindowShown()) {
            infoWindows.remove(marker.getInfoWindow());
            marker.hideInfoWindow();
        }
    }

    private void deselectMarkers() {
        for (Marker marker : new ArrayList<>(selectedMarkers)) {
            deselectMarker(marker);
        }
    }

    // ---- polylines

    public Polyline addPolyline(PolylineOptions polylineOptions) {
        Polyline polyline = polylineOptions.getPolyline();
        polyline.setId(nextAnnotationId++);
        polyline.setMapboxMap(this);
        polylines.add(polyline);
        mapView.invalidate();
        return polyline;
    }

    public void updatePolyline(Polyline polyline) {
        mapView.invalidate();
    }

    public void removePolyline(Polyline polyline) {
        removeAnnotation(polyline);
    }

    public List<Polyline> getPolylines() {
        return new ArrayList<>(polylines);
    }

    void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        locationComponent.onDestroy();
    }

    // ---- listener types of the real MapboxMap

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnCameraMoveListener {
        void onCameraMove();
    }

    public interface OnCameraMoveStartedListener {
        int REASON_API_GESTURE = 1;
        int REASON_DEVELOPER_ANIMATION = 2;
        int REASON_API_ANIMATION = 3;

        void onCameraMoveStarted(int reason);
    }

    public interface OnMapClickListener {
        boolean onMapClick(LatLng point);
    }

    public interface OnMapLongClickListener {
        boolean onMapLongClick(LatLng point);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);
    }

    public interface OnInfoWindowClickListener {
        boolean onInfoWindowClick(Marker marker);
    }

    public interface OnInfoWindowLongClickListener {
        void onInfoWindowLongClick(Marker marker);
    }

    public interface OnInfoWindowCloseListener {
        void onInfoWindowClose(Marker marker);
    }

    public interface CancelableCallback {
        void onCancel();

        void onFinish();
    }
}
