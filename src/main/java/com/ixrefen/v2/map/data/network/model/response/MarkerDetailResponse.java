/*
 * Extends BaseResponse with a single MarkerDetails object read from the JSON key "data".
 */
package com.ixrefen.v2.map.data.network.model.response;

import com.google.gson.annotations.SerializedName;
import com.ixrefen.v2.map.data.network.model.MarkerDetails;

public class MarkerDetailResponse extends BaseResponse {
    @SerializedName("data")
    public MarkerDetails data;
}
