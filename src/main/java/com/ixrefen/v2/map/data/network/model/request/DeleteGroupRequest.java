/*
 * Wraps one group id as the private field group_id of a Gson request body.
 */
package com.ixrefen.v2.map.data.network.model.request;

import com.google.gson.annotations.SerializedName;

public class DeleteGroupRequest {
    @SerializedName("group_id")
    private long groupId;

    public DeleteGroupRequest(long groupId) {
        this.groupId = groupId;
    }
}
