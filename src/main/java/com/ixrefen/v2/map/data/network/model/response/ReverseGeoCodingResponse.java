/*
 * Gson target for a reverse geocoding answer: the list of Prediction results and a status string.
 */
package com.ixrefen.v2.map.data.network.model.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ReverseGeoCodingResponse {
    @SerializedName("results")
    public List<Prediction> results;
    @SerializedName("status")
    public String status;
}
