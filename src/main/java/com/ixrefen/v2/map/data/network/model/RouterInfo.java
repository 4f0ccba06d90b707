/*
 * Holds one computed route: its start and end points, the routing result, and per-leg distance and
 * car-time strings. Intermediate points are attached afterwards through a setter rather than the
 * constructor.
 */
package com.ixrefen.v2.map.data.network.model;

import com.mapbox.mapboxsdk.geometry.LatLng;

import java.util.List;

public class RouterInfo {

    // các điểm trung gian
    private List<LatLng> middleLocations;

    // ĐIểm xuất phát
    private LatLng fromLocation;

    // Điểm đến
    private LatLng toLocation;

    /**
     * Distance strings stored as received. The class does not parse them or check that their count
     * matches timeCar.
     */
    private List<String> distance;

    // đường đi
    private Routing routing;

    // thời gian đi vào mỗi chặn
    private List<String> timeCar;

    /**
     * Intermediate points are not taken here, so getMiddleLocations returns null until
     * setMiddleLocations is called. All lists are stored by reference as given.
     */
    public RouterInfo(LatLng fromLocation, LatLng toLocation,  List<String> distance, List<String> timeCar, Routing routing ) {
        this.fromLocation = fromLocation;
        this.toLocation = toLocation;
        this.distance = distance;
        this.timeCar = timeCar;
        this.routing = routing;
    }

    public List<String> getDistance() {
        return distance;
    }

    public LatLng getFromLocation() {
        return fromLocation;
    }

    public List<LatLng> getMiddleLocations() {
        return middleLocations;
    }

    public Routing getRouting() {
        return routing;
    }

    public List<String> getTimeCar() {
        return timeCar;
    }

    public LatLng getToLocation() {
        return toLocation;
    }

    public void setMiddleLocations(List<LatLng> middleLocations) {
        this.middleLocations = middleLocations;
    }
}
