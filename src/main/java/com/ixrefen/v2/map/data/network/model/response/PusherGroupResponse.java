/*
 * Gson target carrying a group's id, name and avatar under the snake_case keys "group_id",
 * "group_name" and "group_avatar".
 */
package com.ixrefen.v2.map.data.network.model.response;

import com.google.gson.annotations.SerializedName;

public class PusherGroupResponse {
    @SerializedName("group_id")
    private long groupId;
    @SerializedName("group_name")
    private String groupName;
    @SerializedName("group_avatar")
    private String groupAvatar;
}
