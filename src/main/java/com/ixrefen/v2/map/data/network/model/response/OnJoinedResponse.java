/*
 * Gson target carrying a user's id, name and avatar, readable from outside only through getters.
 */
package com.ixrefen.v2.map.data.network.model.response;

import com.google.gson.annotations.SerializedName;

public class OnJoinedResponse {
    @SerializedName("user_avatar")
    private String userAvatar;
    /**
     * Primitive long: when "user_id" is absent the value is 0, not null.
     */
    @SerializedName("user_id")
    private long userId;
    @SerializedName("user_name")
    private String userName;

    public String getUserAvatar() {
        return userAvatar;
    }

    public long getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }
}
