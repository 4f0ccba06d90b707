/*
 * Rx consumer that, when a Long arrives, passes the address and LatLng captured at construction to
 * the view's setToLocation; the value itself is ignored.
 */
package com.ixrefen.v2.map.ui.searchroutes;

import com.mapbox.mapboxsdk.geometry.LatLng;

import io.reactivex.functions.Consumer;

class ShowLocationConsumer implements Consumer<Long> {

    final RouteSearchingView view;
    final String address;
    final LatLng location;

    ShowLocationConsumer(RouteSearchingView view, String address, LatLng location) {
        this.view = view;
        this.address = address;
        this.location = location;
    }

    @Override
    public void accept(Long aLong) throws Exception {
        view.setToLocation(address, location);
    }
}
