/*
 * Packs a device's recorded track for Gson. Each location becomes a "lat;lng" string, so (21.0,
 * 105.8) gives "21.0;105.8", and the speeds are copied into a new list. Neither list may be null.
 */
package com.ixrefen.v2.map.data.network.model.request;

import com.google.gson.annotations.SerializedName;
import com.mapbox.mapboxsdk.geometry.LatLng;

import java.util.ArrayList;
import java.util.List;

public class TrackingRequest {

    public TrackingRequest(String deviceUUID, List<LatLng> locations, List<Double> speed) {
        this.deviceUUID = deviceUUID;
        this.speed = new ArrayList<>(speed);
        this.locations = new ArrayList<>();
        for (LatLng latLng : locations) {
            this.locations.add(latLng.getLatitude() + ";" + latLng.getLongitude());
        }
    }

    @SerializedName("locations")
    List<String> locations;

    @SerializedName("speeds")
    List<Double> speed;

    @SerializedName("deviceUuid")
    String deviceUUID;
}
