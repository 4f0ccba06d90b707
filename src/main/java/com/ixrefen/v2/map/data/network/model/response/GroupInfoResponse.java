/*
 * Extends BaseResponse with one group's details, read from "group" into a private field that only
 * the getter exposes.
 */
package com.ixrefen.v2.map.data.network.model.response;

import com.google.gson.annotations.SerializedName;
import com.ixrefen.v2.map.data.network.model.GroupInfo;

public class GroupInfoResponse extends BaseResponse {
    @SerializedName("group")
    private GroupInfo groupInfo;

    public GroupInfo getGroupInfo() {
        return groupInfo;
    }
}
