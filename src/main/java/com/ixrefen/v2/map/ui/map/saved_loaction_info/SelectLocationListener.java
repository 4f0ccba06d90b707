/*
 * Turns a location picked on the map into a change request for the fragment's saved location. The
 * address type is mapped to a type string, and the point is stored longitude first. The request
 * then goes to the presenter or, for a location without a server id, straight to the fragment.
 */
package com.ixrefen.v2.map.ui.map.saved_loaction_info;

import com.ixrefen.v2.map.data.db.model.AddressType;
import com.ixrefen.v2.map.data.network.model.request.ChangeSavedLocationRequest;
import com.ixrefen.v2.map.ui.selectlocation.LocationPickListener;
import com.mapbox.mapboxsdk.geometry.LatLng;

import java.util.ArrayList;
import java.util.List;

class SelectLocationListener implements LocationPickListener {

    final SavedLocationInfoFragment fragment;

    SelectLocationListener(SavedLocationInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLocationPicked(LatLng location, String label) {

        String pickLocationType;

        // Home and Work are matched by their enum ordinal, and any other address type becomes
        // "saved".
        if(fragment.location.getAddressType() == AddressType.Home.ordinal()) {
            pickLocationType = "home";
        } else {
            pickLocationType = fragment.location.getAddressType() == AddressType.Work.ordinal() ? "work" : "saved";
        }

        // Longitude comes before latitude; a point at latitude 10.0 and longitude 20.0 becomes
        // [20.0, 10.0].
        List<Double> lngLat = new ArrayList<Double>();
        lngLat.add(location.getLongitude());
        lngLat.add(location.getLatitude());


        ChangeSavedLocationRequest locationRequest = new ChangeSavedLocationRequest(fragment.location.getIdServer(),
                pickLocationType, lngLat,
                label);

        // A location with no server id has nothing to update remotely, so the request goes to
        // onLocationUpdated without a network call.
        if (fragment.location.getIdServer() ==  null) {
            fragment.onLocationUpdated(locationRequest);
            return;
        }
        fragment.presenter.saveLocation(locationRequest);
    }
}
