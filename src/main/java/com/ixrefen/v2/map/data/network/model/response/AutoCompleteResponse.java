/*
 * Gson target for an autocomplete reply: Prediction entries under "predictions" plus a "status"
 * string.
 */
package com.ixrefen.v2.map.data.network.model.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AutoCompleteResponse {
    @SerializedName("predictions")
    public List<Prediction> predictions;
    @SerializedName("status")
    public String status;
}
