/*
 * Owns the polylines and markers it adds to the map and keeps references to them, so they can be
 * removed or restyled later. drawRoutes and drawMiddlePoints each remove their previous drawing
 * before adding the new one.
 */
package com.ixrefen.v2.map.ui.navigation;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.ixrefen.v2.map.data.network.model.Route;
import com.map.goong.v2.R;
import com.mapbox.mapboxsdk.annotations.Marker;
import com.mapbox.mapboxsdk.annotations.MarkerOptions;
import com.mapbox.mapboxsdk.annotations.Polyline;
import com.mapbox.mapboxsdk.annotations.PolylineOptions;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapboxMap;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws the found routes on the map (the selected one on top, in the accent colour)
 * and the stops of the route as "MID_LOC" markers.
 */
class RouteDrawer {
    private final MapboxMap map;
    private final int selectedColor;
    private final int alternativeColor;
    private final List<Polyline> routeLines = new ArrayList<>();
    private final List<Marker> middleMarkers = new ArrayList<>();
    private float width = 6f;

    RouteDrawer(Context context, MapboxMap map) {
        this.map = map;
        selectedColor = ContextCompat.getColor(context, R.color.colorAccent);
        alternativeColor = ContextCompat.getColor(context, R.color.color_gray_warm);
    }

    void drawRoutes(List<Route> routes, int selectedIndex) {
        clearRoutes();
        for (int i = 0; i < routes.size(); i++) {
            // Alternatives are added first, so the selected route, added last, is drawn over them;
            // e.g. three routes with index 1 add 0 and 2 in gray, then 1 in the accent colour.
            if (i != selectedIndex) {
                routeLines.add(drawLine(routes.get(i), alternativeColor));
            }
        }
        // An index outside the list, such as -1 or 5 with three routes, leaves every route in the
        // alternative colour.
        if (selectedIndex >= 0 && selectedIndex < routes.size()) {
            routeLines.add(drawLine(routes.get(selectedIndex), selectedColor));
        }
    }

    private Polyline drawLine(Route route, int color) {
        // Uses the current width, so lines drawn after setWidth get the new value.
        return map.addPolyline(new PolylineOptions().add(route.getPoints()).color(color).width(width));
    }

    void drawMiddlePoints(List<LatLng> points) {
        for (Marker marker : middleMarkers) {
            map.removeMarker(marker);
        }
        middleMarkers.clear();
        if (points == null) {
            return;
        }
        for (LatLng point : points) {
            // Null points are skipped instead of failing.
            if (point != null) {
                middleMarkers.add(map.addMarker(new MarkerOptions().position(point).snippet("MID_LOC")));
            }
        }
    }

    void setWidth(float width) {
        this.width = width;
        // Lines already drawn are resized in place rather than redrawn.
        for (Polyline line : routeLines) {
            line.setWidth(width);
        }
    }

    private void clearRoutes() {
        for (Polyline line : routeLines) {
            map.removePolyline(line);
        }
        routeLines.clear();
    }

    void clear() {
        clearRoutes();
        // Passing null removes the stop markers and adds none.
        drawMiddlePoints(null);
    }
}
