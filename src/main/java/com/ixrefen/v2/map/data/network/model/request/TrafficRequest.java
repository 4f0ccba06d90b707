/*
 * Traffic query body with a zoom level and a "bbox" list of doubles, both set directly by callers.
 */
package com.ixrefen.v2.map.data.network.model.request;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TrafficRequest {

    @SerializedName("zoom")
    public int zoom;

    @SerializedName("bbox")
    public List<Double> bbox;
}
