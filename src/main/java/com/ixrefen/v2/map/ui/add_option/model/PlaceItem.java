package com.ixrefen.v2.map.ui.add_option.model;

import com.mapbox.mapboxsdk.geometry.LatLng;

/** A point picked on the map (AddOptionMapFragment) with its address, posted on the EventBus to the open form. */
public class PlaceItem {
    private final String name;
    private final LatLng latLng;

    public PlaceItem(String name, LatLng latLng) {
        this.name = name;
        this.latLng = latLng;
    }

    public String getName() {
        return name;
    }

    public LatLng getLatLng() {
        return latLng;
    }
}
