/*
 * Handles long presses on the map according to the application-wide mode. Outside routing, it
 * either focuses the pressed point or, while a destination is being picked, places the destination
 * marker there.
 */
package com.ixrefen.v2.map.ui.map;

import com.ixrefen.v2.map.IxrefenApplication;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapboxMap;

class MapLongClickListener implements MapboxMap.OnMapLongClickListener {

    final BaseMapFragment fragment;

    MapLongClickListener(BaseMapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onMapLongClick(LatLng point) {
        if (!IxrefenApplication.getInstance().isRouting()) {
            if (!IxrefenApplication.getInstance().isPickingDestination()) {
                fragment.focusLocation(point);
            } else {
                fragment.showDestinationMarker(point);
            }
            // Returning true consumes the long press, while during routing false leaves it
            // unconsumed for other listeners.
            return true;
        } else {
            return false;
        }
    }
}
