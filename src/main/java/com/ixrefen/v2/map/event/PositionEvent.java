/*
 * Holds one LatLng set at construction; the private field has a getter but no setter.
 */
package com.ixrefen.v2.map.event;

import com.mapbox.mapboxsdk.geometry.LatLng;

public class PositionEvent {
    private LatLng position;

    public PositionEvent(LatLng position) {
        this.position = position;
    }

    public LatLng getPosition() {
        return position;
    }
}
