/*
 * The request body for place suggestions: the typed input, a location string, a result limit and a
 * radius. The limit and radius default to 10 and 2500 unless the four-argument constructor
 * overrides them.
 */
package com.ixrefen.v2.map.data.network.model;

import com.google.gson.annotations.SerializedName;

public class AutoCompleteRequest {

    /**
     * Leaves limit and radiusInKm at their field defaults of 10 and 2500.
     */
    public AutoCompleteRequest(String input, String location) {
        this.input = input;
        this.location = location;
    }

    public AutoCompleteRequest(String input, String location, int limit, int radius) {
        this.input = input;
        this.location = location;
        this.limit = limit;
        // The radius argument lands in radiusInKm, which serializes under the JSON key radius.
        radiusInKm = radius;
    }

    @SerializedName("input")
    public String input;

    @SerializedName("location")
    public String location;

    @SerializedName("limit")
    public int limit = 10;
    @SerializedName("radius")
    public int radiusInKm = 2500; // Max radius could scan for suggestions
}
