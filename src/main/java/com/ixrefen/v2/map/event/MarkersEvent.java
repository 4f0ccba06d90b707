/*
 * Holds a reference to a list of markers in one public field; the list is not copied.
 */
package com.ixrefen.v2.map.event;

import com.ixrefen.v2.map.data.network.model.MyMarker;

import java.util.List;

public class MarkersEvent {
    public List<MyMarker> markers;

    public MarkersEvent(List<MyMarker> markers) {
        this.markers = markers;
    }
}
