/*
 * Pairs an encoded route geometry and a start coordinate with a list of alert type strings, all
 * set once in the constructor, as a Gson request body.
 */
package com.ixrefen.v2.map.data.network.model.request;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AlertRequest {
    @SerializedName("encoded_geometry")
    public String encodedGeometry;
    /**
     * Primitive doubles, unlike boxed fields, are always serialized; a zero start coordinate goes
     * out as 0.0 rather than being omitted.
     */
    @SerializedName("start_lon")
    public double startLon;
    @SerializedName("start_lat")
    public double startLat;
    @SerializedName("alert_types")
    public List<String> alertTypes;

    public AlertRequest(String encodedGeometry, double startLon, double startLat, List<String> alertTypes) {
        this.encodedGeometry = encodedGeometry;
        this.startLon = startLon;
        this.startLat = startLat;
        this.alertTypes = alertTypes;
    }
}
