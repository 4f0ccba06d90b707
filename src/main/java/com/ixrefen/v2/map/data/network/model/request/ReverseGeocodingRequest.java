/*
 * Builds a reverse-geocoding body by hand: toJson writes the point under "lon" and "lat" rather
 * than under the field names.
 */
package com.ixrefen.v2.map.data.network.model.request;

import com.google.gson.JsonObject;

public class ReverseGeocodingRequest {

    private double lat;
    private double lng;

    public ReverseGeocodingRequest(double lat, double lng) {
        this.lat = lat;
        this.lng = lng;
    }

    public JsonObject toJson() {
        JsonObject object = new JsonObject();
        object.addProperty("lon", lng);
        object.addProperty("lat", lat);
        return object;
    }
}
