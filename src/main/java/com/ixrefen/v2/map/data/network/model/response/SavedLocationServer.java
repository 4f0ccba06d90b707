/*
 * Gson target for a location saved on the server: id, name, address, time of last update and
 * coordinates.
 */
package com.ixrefen.v2.map.data.network.model.response;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

public class SavedLocationServer {
    @SerializedName("id")
    private Long id;
    // "home", "work" or "saved"
    @SerializedName("name")
    private String name;
    /**
     * Returned as the raw list; no getter turns it into a LatLng or checks its length.
     */
    @SerializedName("lng_lat")
    private List<Double> lngLat;
    @SerializedName("address")
    private String address;
    @SerializedName("updated_at")
    private Date updatedAt;

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<Double> getLngLat() {
        return lngLat;
    }

    public String getAddress() {
        return address;
    }

    public Date getUpdatedAt() {
        return updatedAt;
    }
}
