/*
 * Pairs a user with the time they joined a group, with joined_at kept as the raw string. It can be
 * filled by Gson or built by hand, and only the user has a getter.
 */
package com.ixrefen.v2.map.data.network.model.response;

import com.google.gson.annotations.SerializedName;
import com.ixrefen.v2.map.data.network.model.UserInfo;

public class UserInGroupResponse {
    @SerializedName("joined_at")
    private String joinedAt;

    @SerializedName("user")
    private UserInfo userInfo;

    public UserInGroupResponse(String joinedAt, UserInfo userInfo) {
        this.joinedAt = joinedAt;
        this.userInfo = userInfo;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }
}
