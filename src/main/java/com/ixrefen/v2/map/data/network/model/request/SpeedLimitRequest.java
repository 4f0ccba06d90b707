/*
 * Holds a point for a speed-limit query. toJson builds by hand the same "lat"/"lon" object that
 * Gson would produce from the annotated fields.
 */
package com.ixrefen.v2.map.data.network.model.request;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

public class SpeedLimitRequest {

    public SpeedLimitRequest(double lat, double lon) {
        this.lat = lat;
        this.lon = lon;
    }

    @SerializedName("lat")
    public double lat;

    @SerializedName("lon")
    public double lon;

    public JsonObject toJson() {
        JsonObject obj = new JsonObject();
        obj.addProperty("lat", lat);
        obj.addProperty("lon", lon);
        return obj;
    }
}
