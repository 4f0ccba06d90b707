/*
 * Carries the same name, lng_lat array and address as AddSavedLocationRequest, plus a Long id; all
 * four are set once through the constructor, and a null id is accepted.
 */
package com.ixrefen.v2.map.data.network.model.request;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ChangeSavedLocationRequest {
    @SerializedName("id")
    public Long id;
    @SerializedName("name")
    public String name;
    @SerializedName("lng_lat")
    public List<Double> lngLat;
    @SerializedName("address")
    public String address;

    public ChangeSavedLocationRequest(Long id, String name, List<Double> lngLat, String address) {
        this.id = id;
        this.name = name;
        this.lngLat = lngLat;
        this.address = address;
    }
}
