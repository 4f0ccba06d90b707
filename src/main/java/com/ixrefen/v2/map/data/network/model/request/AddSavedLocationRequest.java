/*
 * Holds a saved location's name, coordinates and address, all set once through the constructor;
 * the coordinates go out as one JSON array under lng_lat, in the order the caller's list holds
 * them.
 */
package com.ixrefen.v2.map.data.network.model.request;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AddSavedLocationRequest {
    @SerializedName("name")
    public String name;
    @SerializedName("lng_lat")
    public List<Double> lngLat;
    @SerializedName("address")
    public String address;

    public AddSavedLocationRequest(String name, List<Double> lngLat, String address) {
        this.name = name;
        this.lngLat = lngLat;
        this.address = address;
    }
}
