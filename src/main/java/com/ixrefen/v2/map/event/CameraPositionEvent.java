/*
 * Wraps one map LatLng in a public field that the constructor sets and any receiver can read or
 * replace.
 */
package com.ixrefen.v2.map.event;

import com.mapbox.mapboxsdk.geometry.LatLng;

public class CameraPositionEvent {
    public LatLng position;

    public CameraPositionEvent(LatLng position) {
        this.position = position;
    }
}
