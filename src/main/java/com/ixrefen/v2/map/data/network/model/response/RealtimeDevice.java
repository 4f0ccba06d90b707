/*
 * Gson target for one device position sent in real time: owner id, uuid, icon, full name, status,
 * phone, an sos flag and a coordinate pair. getLatlng turns the pair into a Mapbox LatLng, reading
 * index 0 as latitude and index 1 as longitude.
 */
package com.ixrefen.v2.map.data.network.model.response;

import com.google.gson.annotations.SerializedName;
import com.mapbox.mapboxsdk.geometry.LatLng;

import java.util.List;

public class RealtimeDevice {
    // id of the user the device belongs to
    @SerializedName("id")
    private long id;
    @SerializedName("uuid")
    private String uuid;
    @SerializedName("icon")
    private String icon;
    @SerializedName("user_full_name")
    private String user_full_name;
    @SerializedName("status")
    private String status;
    @SerializedName("phone")
    private String phone;
    @SerializedName("sos")
    private boolean sos;
    @SerializedName("latlng")
    private List<Double> latlng;

    public long getId() {
        return id;
    }

    public String getUuid() {
        return uuid;
    }

    public String getIcon() {
        return icon;
    }

    public String getUser_full_name() {
        return user_full_name;
    }

    public String getStatus() {
        return status;
    }

    public String getPhone() {
        return phone;
    }

    public boolean isSos() {
        return sos;
    }

    /**
     * Returns null when the list is missing or has fewer than two values, and extra values are
     * ignored; e.g. [21.0, 105.8, 5.0] gives LatLng(21.0, 105.8).
     */
    public LatLng getLatlng() {
        if (latlng == null || latlng.size() < 2) return null;
        return new LatLng(latlng.get(0), latlng.get(1));
    }
}
