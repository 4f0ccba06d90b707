package com.ixrefen.v2.map.utils;

import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapboxMap;

/**
 * Map geometry helpers.
 */
public class MapUtils {

    /** @return whether the point is inside the part of the map on screen */
    public static boolean isInVisibleRegion(MapboxMap map, LatLng latLng) {
        return MarkerIconUtil.isInVisibleRegion(map, latLng);
    }
}
