/*
 * A geocoding result read by Gson with coordinates, content, an address and a type. It derives two
 * values lazily and caches them: a LatLng from lat and lon, and a description joined from content
 * and address when none was set. getAddressDetail exposes that description to AddressDetails
 * callers.
 */
package com.ixrefen.v2.map.data.network.model;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mapbox.mapboxsdk.geometry.LatLng;

public class GeocodeDetails implements AddressDetails {
    @SerializedName("lon")
    public double lon;
    @SerializedName("lat")
    public double lat;
    private LatLng position;
    @SerializedName("content")
    public String content = "";
    @SerializedName("address")
    public String address;
    @Expose
    private String description = "";
    @SerializedName("type")
    public int type;

    /**
     * Goes through getDescription, so the first call may fill in description.
     */
    @Override
    public String getAddressDetail() {
        return getDescription();
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * When description is empty, builds it from content and address joined with a comma and space,
     * and stores the result for later calls. For example, content "Cafe" and address "Main St"
     * give "Cafe, Main St". A non-empty value from setDescription is returned unchanged.
     */
    public String getDescription() {
        if (TextUtils.isEmpty(description)) {
            description = TextUtils.join(", ", new String[]{content, address});
        }
        return description;
    }

    /**
     * Builds the LatLng on first call and then keeps returning it, so later changes to lat or lon
     * are not reflected.
     */
    public LatLng getPosition() {
        if (position == null) position = new LatLng(lat, lon);
        return position;
    }

    @Override
    public String toString() {
        return "GeocodeLocation{" + "lon=" + lon + ", lat=" + lat + ", description='" + description + '\'' + ", type=" + type + '}';
    }
}
