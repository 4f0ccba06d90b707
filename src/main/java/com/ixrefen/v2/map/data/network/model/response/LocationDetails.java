/*
 * Mirrors a place-details result: name, formatted address, and coordinates nested as
 * geometry.location.lat and lng.
 */
package com.ixrefen.v2.map.data.network.model.response;

import com.google.gson.annotations.SerializedName;

public class LocationDetails {
    @SerializedName("name")
    public String name = "";
    @SerializedName("formatted_address")
    public String formattedAddress;
    @SerializedName("geometry")
    public Geometry geometry;

    public static class Geometry {
        /**
         * Either nested level can be null when the JSON lacks it, so reading lat needs null checks
         * on both geometry and location.
         */
        @SerializedName("location")
        public Location location;
    }

    public static class Location {
        @SerializedName("lat")
        public double lat;
        @SerializedName("lng")
        public double lng;

    }
}
