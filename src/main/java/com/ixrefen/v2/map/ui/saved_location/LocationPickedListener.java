/*
 * Takes a point chosen on the map picker, writes it into the fragment's selectedLocation, and
 * sends an add or update request to the presenter. For ordinary saved places, the display string
 * is split into a name and an address. Home and work entries keep the whole display string as
 * their address. selectedLocation must be set before a pick arrives.
 */
package com.ixrefen.v2.map.ui.saved_location;

import com.ixrefen.v2.map.data.db.model.AddressType;
import com.ixrefen.v2.map.data.network.model.request.AddSavedLocationRequest;
import com.ixrefen.v2.map.data.network.model.request.ChangeSavedLocationRequest;
import com.ixrefen.v2.map.ui.selectlocation.LocationPickListener;
import com.ixrefen.v2.map.utils.CommaSegmentUtil;
import com.mapbox.mapboxsdk.geometry.LatLng;

import java.util.ArrayList;
import java.util.List;

class LocationPickedListener implements LocationPickListener {
    final SavedLocationFragment fragment;

    LocationPickedListener(SavedLocationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLocationPicked(LatLng latLng, String display) {
        String name = CommaSegmentUtil.getCommaSegment(display, true, 1);
        String address = CommaSegmentUtil.getCommaSegment(display, false, 1);
        List<Double> lngLat = new ArrayList<>();
        // Captured before setLat and setLng so it reflects whether the entry had coordinates
        // before this pick.
        boolean isNew = fragment.selectedLocation.getLatLng() == null;

        // The request list holds longitude first, then latitude. For example, a pick at latitude
        // 21.0, longitude 105.8 gives [105.8, 21.0].
        lngLat.add(latLng.getLongitude());
        lngLat.add(latLng.getLatitude());
        fragment.selectedLocation.setLat(latLng.getLatitude());
        fragment.selectedLocation.setLng(latLng.getLongitude());
        String addressType;
        if (fragment.selectedLocation.getAddressType() == AddressType.Normal.ordinal()) {
            fragment.selectedLocation.setName(name);
            fragment.selectedLocation.setAddress(address);
            addressType = "saved";
        } else {
            fragment.selectedLocation.setAddress(display);
            if (fragment.selectedLocation.getAddressType() == AddressType.Work.ordinal())
                addressType = "work";
            else
                addressType = "home";
        }

        AddSavedLocationRequest request = new AddSavedLocationRequest(addressType, lngLat, display);
        ChangeSavedLocationRequest updateRequest = new ChangeSavedLocationRequest(fragment.selectedLocation.getIdServer(), addressType, lngLat, display);
        // No selected position means add. An ordinary place with a position is updated. A home or
        // work entry is added if it had no coordinates before the pick, and updated otherwise.
        if (fragment.selectedPosition == null)
            fragment.presenter.addSavedLocation(request);
        else {
            if (fragment.selectedLocation.getAddressType() == AddressType.Normal.ordinal())
                fragment.presenter.updateSavedLocation(updateRequest);
            else if (isNew)
                fragment.presenter.addSavedLocation(request);
            else
                fragment.presenter.updateSavedLocation(updateRequest);
        }
    }
}
