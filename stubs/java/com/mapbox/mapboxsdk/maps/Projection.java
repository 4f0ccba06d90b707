/*
 * Renderer stand-in for com.mapbox.mapboxsdk.maps.Projection (Mapbox Maps SDK 9.2.0).
 * Web Mercator over the stand-in map's camera (target, zoom, bearing) and the MapView's size, with
 * Mapbox GL's 512-pixel tiles scaled by the screen density, so screen points and coordinates convert
 * as on the real map (tilt is not drawn).
 */
package com.mapbox.mapboxsdk.maps;

import android.graphics.PointF;

import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.geometry.VisibleRegion;

public class Projection {

    private static final double MAX_LATITUDE = 85.051128779806;

    private final MapboxMap mapboxMap;
    private final MapView mapView;

    Projection(MapboxMap mapboxMap, MapView mapView) {
        this.mapboxMap = mapboxMap;
        this.mapView = mapView;
    }

    // world coordinates in [0, 1]
    static double[] toWorld(LatLng latLng) {
        double latitude = Math.max(-MAX_LATITUDE, Math.min(MAX_LATITUDE, latLng.getLatitude()));
        double sin = Math.sin(Math.toRadians(latitude));
        double x = (latLng.getLongitude() + 180) / 360;
        double y = 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
        return new double[] {x, y};
    }

    static LatLng fromWorld(double x, double y) {
        double longitude = x * 360 - 180;
        longitude = ((longitude + 180) % 360 + 360) % 360 - 180;
        double n = Math.PI - 2 * Math.PI * y;
        double latitude = Math.toDegrees(Math.atan(Math.sinh(n)));
        return new LatLng(Math.max(-MAX_LATITUDE, Math.min(MAX_LATITUDE, latitude)), longitude);
    }

    double tilePixels() {
        return 512 * mapView.getResources().getDisplayMetrics().density;
    }

    PointF getCenterPoint() {
        return new PointF(mapView.getWidth() / 2f, mapView.getHeight() / 2f);
    }

    /**
     * Only target, zoom and bearing enter this conversion and fromScreenLocation below; the
     * camera's tilt is never read. The real Projection also projects through the map's pitch, so
     * the two give different points once the camera is tilted.
     */
    public PointF toScreenLocation(LatLng location) {
        CameraPosition camera = mapboxMap.getCameraPosition();
        double scale = tilePixels() * Math.pow(2, camera.zoom);
        double[] point = toWorld(location);
        double[] center = toWorld(camera.target);
        double dx = (point[0] - center[0]) * scale;
        double dy = (point[1] - center[1]) * scale;
        double angle = Math.toRadians(-camera.bearing);
        double rx = dx * Math.cos(angle) - dy * Math.sin(angle);
        double ry = dx * Math.sin(angle) + dy * Math.cos(angle);
        PointF centerPoint = getCenterPoint();
        return new PointF((float) (centerPoint.x + rx), (float) (centerPoint.y + ry));
    }

    public LatLng fromScreenLocation(PointF point) {
        CameraPosition camera = mapboxMap.getCameraPosition();
        double scale = tilePixels() * Math.pow(2, camera.zoom);
        PointF centerPoint = getCenterPoint();
        double rx = point.x - centerPoint.x;
        double ry = point.y - centerPoint.y;
        double angle = Math.toRadians(camera.bearing);
        double dx = rx * Math.cos(angle) - ry * Math.sin(angle);
        double dy = rx * Math.sin(angle) + ry * Math.cos(angle);
        double[] center = toWorld(camera.target);
        return fromWorld(center[0] + dx / scale, center[1] + dy / scale);
    }

    public VisibleRegion getVisibleRegion() {
        float width = mapView.getWidth();
        float height = mapView.getHeight();
        LatLng farLeft = fromScreenLocation(new PointF(0, 0));
        LatLng farRight = fromScreenLocation(new PointF(width, 0));
        LatLng nearLeft = fromScreenLocation(new PointF(0, height));
        LatLng nearRight = fromScreenLocation(new PointF(width, height));
        LatLng[] corners = {farLeft, farRight, nearLeft, nearRight};
        double north = -90;
        double south = 90;
        double east = -180;
        double west = 180;
        for (LatLng corner : corners) {
            north = Math.max(north, corner.getLatitude());
            south = Math.min(south, corner.getLatitude());
            east = Math.max(east, corner.getLongitude());
            west = Math.min(west, corner.getLongitude());
        }
        return new VisibleRegion(farLeft, farRight, nearLeft, nearRight, LatLngBounds.from(north, east, south, west));
    }
}
