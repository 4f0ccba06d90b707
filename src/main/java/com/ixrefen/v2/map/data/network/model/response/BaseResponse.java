/*
 * Success flag and message shared by the response types that extend it.
 */
package com.ixrefen.v2.map.data.network.model.response;

import com.google.gson.annotations.SerializedName;

public class BaseResponse {
    @SerializedName("success")
    public boolean success;

    @SerializedName("message")
    public String message;
}
