/*
 * Wraps one user id, sent under the capitalized key User_Id, as a request body.
 */
package com.ixrefen.v2.map.data.network.model.request;

import com.google.gson.annotations.SerializedName;

public class InviteUserToGroupRequest {
    @SerializedName("User_Id")
    private long userId;

    public InviteUserToGroupRequest(long userId) {
        this.userId = userId;
    }
}
