/*
 * Handles a picked location by either geocoding the typed address or pinning given coordinates.
 * With no coordinates, it geocodes the address near the last known position and also runs a place
 * search through the map presenter. With coordinates, it caches the address and drops a pin.
 */
package com.ixrefen.v2.map.ui.map;

import com.ixrefen.v2.map.network.api.GeocodeApi;
import com.ixrefen.v2.map.ui.selectlocation.LocationPickListener;
import com.ixrefen.v2.map.utils.AddressCache;
import com.ixrefen.v2.map.utils.location.LocationHelper;
import com.mapbox.mapboxsdk.geometry.LatLng;

class LocationSelectCallback implements LocationPickListener {

    final MapFragment fragment;

    LocationSelectCallback(MapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLocationPicked(LatLng latLng, String address) {
        // If latLng is null and no last location is known, neither branch runs and the pick is
        // ignored.
        if (latLng == null
                && LocationHelper.getInstance().getLastLocation() != null) {
            fragment.showLoading();
            GeocodeApi.forwardGeocode(address, LocationHelper.getInstance().getLastLatLng(),
                    new GeocodeResultCallback(this));
            ((MapPresenter) fragment.presenter).searchPlaces(address);
        } else if (latLng != null) {
            AddressCache.getInstance().put(latLng, address);
            fragment.showPinAt(latLng);
        }
    }
}
