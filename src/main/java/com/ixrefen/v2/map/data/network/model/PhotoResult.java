/*
 * A response that adds a single url string to the BaseResponse fields.
 */
package com.ixrefen.v2.map.data.network.model;

import com.google.gson.annotations.SerializedName;
import com.ixrefen.v2.map.data.network.model.response.BaseResponse;

public class PhotoResult extends BaseResponse {
    @SerializedName("url")
    public String url;
}
