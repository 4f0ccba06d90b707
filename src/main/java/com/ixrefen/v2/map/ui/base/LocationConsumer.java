/*
 * Handles each camera position from the map's idle stream by first calling the owner's
 * onCameraIdle and then placing a marker at that position.
 */
package com.ixrefen.v2.map.ui.base;

import com.mapbox.mapboxsdk.geometry.LatLng;

import io.reactivex.functions.Consumer;

class LocationConsumer implements Consumer<LatLng> {
    final BaseMapFragment owner;

    LocationConsumer(BaseMapFragment owner) {
        this.owner = owner;
    }

    @Override
    public void accept(LatLng location) throws Exception {
        owner.onCameraIdle();
        owner.showMarkerAt(location);
    }
}
