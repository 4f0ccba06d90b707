/*
 * Adds the server id of a saved location, read from "id", to BaseResponse.
 */
package com.ixrefen.v2.map.data.network.model.response;

import com.google.gson.annotations.SerializedName;

public class AddSavedLocationResponse extends BaseResponse {
    @SerializedName("id")
    public Long idServer;
}
