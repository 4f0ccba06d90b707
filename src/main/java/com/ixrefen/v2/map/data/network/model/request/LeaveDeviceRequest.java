/*
 * Wraps one device uuid string as the only field of a request body.
 */
package com.ixrefen.v2.map.data.network.model.request;

import com.google.gson.annotations.SerializedName;

public class LeaveDeviceRequest {
    @SerializedName("uuid")
    private String uuid;

    public LeaveDeviceRequest(String uuid) {
        this.uuid = uuid;
    }
}
