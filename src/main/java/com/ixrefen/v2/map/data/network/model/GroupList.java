/*
 * A Gson-mapped membership entry that pairs a GroupInfo, read from the key group, with the
 * joined_time string. Both are exposed through read-only getters.
 */
package com.ixrefen.v2.map.data.network.model;

import com.google.gson.annotations.SerializedName;

public class GroupList {

    @SerializedName("group")
    private GroupInfo groupInfo;

    @SerializedName("joined_time")
    private String joinedTime;


    public GroupInfo getGroupInfo() {
        return groupInfo;
    }

    public String getJoinedTime() {
        return joinedTime;
    }
}
