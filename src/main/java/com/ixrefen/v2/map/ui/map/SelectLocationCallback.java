/*
 * Finishes adding a home or work place once a point is picked. It writes the coordinates and
 * address into MapFragment's selectedSavedLocation, then sends a request plus that entry to
 * MapPresenter.addSavedLocation with false. selectedSavedLocation must already be set, because it
 * is dereferenced without a check.
 */
package com.ixrefen.v2.map.ui.map;

import com.ixrefen.v2.map.data.db.model.AddressType;
import com.ixrefen.v2.map.data.network.model.request.AddSavedLocationRequest;
import com.ixrefen.v2.map.ui.selectlocation.LocationPickListener;
import com.mapbox.mapboxsdk.geometry.LatLng;

import java.util.ArrayList;
import java.util.List;

class SelectLocationCallback implements LocationPickListener {
    final MapFragment fragment;

    SelectLocationCallback(MapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLocationPicked(LatLng latLng, final String address) {
        fragment.selectedSavedLocation.setLat(latLng.getLatitude());
        fragment.selectedSavedLocation.setLng(latLng.getLongitude());
        fragment.selectedSavedLocation.setAddress(address);
        // Only the Home ordinal maps to "home"; every other address type is sent as "work".
        String addressType = fragment.selectedSavedLocation.getAddressType() == AddressType.Home.ordinal() ? "home" : "work";
        List<Double> addressCoords = new ArrayList<>();
        // Coordinates go in longitude-then-latitude order, so lat 21.0 and lng 105.8 become
        // [105.8, 21.0].
        addressCoords.add(latLng.getLongitude());
        addressCoords.add(latLng.getLatitude());
        final AddSavedLocationRequest request = new AddSavedLocationRequest(addressType, addressCoords, fragment.selectedSavedLocation.getAddress());
        ((MapPresenter) fragment.presenter).addSavedLocation(request, fragment.selectedSavedLocation, false);
    }
}
