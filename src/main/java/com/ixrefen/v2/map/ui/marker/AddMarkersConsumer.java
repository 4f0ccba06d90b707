/*
 * Acts as an RxJava consumer that takes a finished list of marker options and adds all of them to
 * the map held by the marker manager.
 */
package com.ixrefen.v2.map.ui.marker;

import com.mapbox.mapboxsdk.annotations.MarkerOptions;

import io.reactivex.functions.Consumer;

import java.util.List;

class AddMarkersConsumer implements Consumer<List<MarkerOptions>> {

    final MapMarkerManager mapMarkerManager;

    AddMarkersConsumer(MapMarkerManager manager) {
        this.mapMarkerManager = manager;
    }

    @Override
    public void accept(List<MarkerOptions> options) throws Exception {
        // The manager's map field is read on every call, not captured when the consumer is built.
        mapMarkerManager.map.addMarkers(options);
    }
}
