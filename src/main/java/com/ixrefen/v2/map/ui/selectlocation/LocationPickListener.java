package com.ixrefen.v2.map.ui.selectlocation;

import com.mapbox.mapboxsdk.geometry.LatLng;

/**
 * Receives a place the user picked (from the search, the saved places or the map).
 */
public interface LocationPickListener {
    void onLocationPicked(LatLng latLng, String address);
}
