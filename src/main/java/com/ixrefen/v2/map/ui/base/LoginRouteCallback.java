/*
 * Reverse geocoding callback for one position: on success it calls the owner's onLocationFound and
 * then onLocationReady with the position and its resolved name, while a failed lookup is ignored.
 */
package com.ixrefen.v2.map.ui.base;

import com.ixrefen.v2.map.network.api.GeocodeApi;
import com.mapbox.mapboxsdk.geometry.LatLng;

class LoginRouteCallback implements GeocodeApi.ReverseGeocodeCallback {
    final BaseMapFragment owner;
    final LatLng location;

    LoginRouteCallback(BaseMapFragment owner, LatLng location) {
        this.owner = owner;
        this.location = location;
    }

    @Override
    public void onResult(boolean isSuccess, String locationName) {
        if (isSuccess) {
            owner.onLocationFound();
            owner.onLocationReady(location, locationName);
        }
    }
}
