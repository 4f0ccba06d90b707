/*
 * Gson target for an event that carries only a uuid, read through getUuid.
 */
package com.ixrefen.v2.map.data.network.model.response;

import com.google.gson.annotations.SerializedName;

public class OnRemoveLocationResponse {
    @SerializedName("uuid")
    private String uuid;

    public String getUuid() {
        return uuid;
    }
}
