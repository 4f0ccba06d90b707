/*
 * Pairs a name with a LatLng. The fields are package-private, so code outside the package reads
 * them only through the two getters.
 */
package com.ixrefen.v2.map.event;

import com.mapbox.mapboxsdk.geometry.LatLng;

public class PlaceSelectedEvent {
    String name;
    LatLng position;

    public PlaceSelectedEvent(String name, LatLng position) {
        this.name = name;
        this.position = position;
    }

    public String getName() {
        return name;
    }

    public LatLng getPosition() {
        return position;
    }
}
