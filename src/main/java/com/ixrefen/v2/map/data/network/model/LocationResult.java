/*
 * A response wrapper that adds a single result string to the fields of BaseResponse.
 */
package com.ixrefen.v2.map.data.network.model;

import com.google.gson.annotations.SerializedName;
import com.ixrefen.v2.map.data.network.model.response.BaseResponse;

public class LocationResult extends BaseResponse {
    @SerializedName("result")
    public String result;
}
