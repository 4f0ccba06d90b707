/*
 * Gson target for a place-details reply: the LocationDetails under "result" plus a "status"
 * string.
 */
package com.ixrefen.v2.map.data.network.model.response;

import com.google.gson.annotations.SerializedName;

public class LocationDetailsResponse {
    @SerializedName("result")
    public LocationDetails locationDetails;
    @SerializedName("status")
    public String status;
}
