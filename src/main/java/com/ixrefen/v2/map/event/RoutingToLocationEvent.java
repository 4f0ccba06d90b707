/*
 * Holds a fixed origin and destination LatLng plus a mutable waypoints list that the constructor
 * never sets, so the list is null until someone assigns it.
 */
package com.ixrefen.v2.map.event;

import com.mapbox.mapboxsdk.geometry.LatLng;

import java.util.List;

public class RoutingToLocationEvent {
    public final LatLng destination;
    public final LatLng origin;
    public List<LatLng> waypoints;

    public RoutingToLocationEvent(LatLng origin, LatLng destination) {
        this.destination = destination;
        this.origin = origin;
    }

    /**
     * Labels origin as from and waypoints as middleDes; String.valueOf prints null waypoints as
     * the text null.
     */
    @Override
    public String toString() {
        return "EventRoutingToLocation{" +
                "destination=" + destination +
                ", from=" + origin +
                ", middleDes=" + String.valueOf(waypoints) +
                '}';
    }
}
