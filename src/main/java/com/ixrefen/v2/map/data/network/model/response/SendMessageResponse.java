package com.ixrefen.v2.map.data.network.model.response;

import com.google.gson.annotations.SerializedName;

public class SendMessageResponse extends BaseResponse {
    // id of the message the server stored
    @SerializedName("id")
    private Long id;
    // the message the server stored
    @SerializedName("data")
    private OnMessageResponse data;

    public Long getId() {
        return id;
    }

    public String getImage() {
        return data == null ? null : data.getImage();
    }
}
