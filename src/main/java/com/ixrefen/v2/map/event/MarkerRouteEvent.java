/*
 * Carries a list of markers alongside a list of LatLng points; both list references are stored as
 * given, not copied.
 */
package com.ixrefen.v2.map.event;

import com.ixrefen.v2.map.data.network.model.MyMarker;
import com.mapbox.mapboxsdk.geometry.LatLng;

import java.util.List;

public class MarkerRouteEvent {
    public List<MyMarker> markers;
    public List<LatLng> points;

    public MarkerRouteEvent(List<MyMarker> markers, List<LatLng> points) {
        this.markers = markers;
        this.points = points;
    }
}
