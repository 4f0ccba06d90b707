/*
 * Gson target for the answer to a user update: the BaseResponse fields plus the resulting full
 * name, phone, avatar, cover and status.
 */
package com.ixrefen.v2.map.data.network.model.response;

import com.google.gson.annotations.SerializedName;

public class UpdateUserResponse extends BaseResponse {
    @SerializedName("full_name")
    public String fullname;
    @SerializedName("phone")
    public String phone;
    @SerializedName("avatar")
    public String avatar;
    @SerializedName("cover")
    public String cover;
    @SerializedName("status")
    public String status;
}
