/*
 * Sends one speed answer tied to a marker id, a gid and a device uuid. All four fields are boxed
 * types, so a caller can pass null for any of them.
 */
package com.ixrefen.v2.map.data.network.model.request;

import com.google.gson.annotations.SerializedName;

public class SendSpeedAnswerRequest {

    public SendSpeedAnswerRequest(Long markerId, Integer gid, String uuid, Integer speed) {
        this.markerId = markerId;
        this.gid = gid;
        this.uuid = uuid;
        this.speed = speed;
    }

    @SerializedName("marker_id")
    private Long markerId;

    @SerializedName("gid")
    private Integer gid;

    @SerializedName("device_uuid")
    private String uuid;

    @SerializedName("speed")
    private Integer speed;
}
