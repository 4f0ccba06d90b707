/*
 * Renderer stand-in for com.mapbox.mapboxsdk.maps.UiSettings (Mapbox Maps SDK 9.2.0).
 * Holds the compass settings the app sets and reports the map view's size to the served camera updates.
 */
package com.mapbox.mapboxsdk.maps;

public final class UiSettings {

    private final MapView mapView;
    private boolean compassEnabled;
    private final int[] compassMargins = new int[4];

    UiSettings(MapView mapView, MapboxMapOptions options) {
        this.mapView = mapView;
        this.compassEnabled = options.getCompassEnabled();
        int[] margins = options.getCompassMargins();
        if (margins != null) {
            System.arraycopy(margins, 0, compassMargins, 0, Math.min(4, margins.length));
        }
    }

    public void setCompassEnabled(boolean compassEnabled) {
        this.compassEnabled = compassEnabled;
    }

    public void setCompassMargins(int left, int top, int right, int bottom) {
        compassMargins[0] = left;
        compassMargins[1] = top;
        compassMargins[2] = right;
        compassMargins[3] = bottom;
    }

    public float getWidth() {
        return mapView.getWidth();
    }

    public float getHeight() {
        return mapView.getHeight();
    }
}
