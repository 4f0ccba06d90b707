/*
 * A message payload read by Gson on top of BaseResponse. It carries a status flag, the sender's
 * name and id, message and marker ids, content, a coordinate list, an image and a creation time.
 * Fields are private and read through getters. After parsing, only content, image, status and type
 * can be changed, through their setters.
 */
package com.ixrefen.v2.map.data.network.model;

import com.google.gson.annotations.SerializedName;
import com.ixrefen.v2.map.data.network.model.response.BaseResponse;

import java.util.List;

public class OnGetMessageResponse extends BaseResponse {

    @SerializedName("status")
    private boolean status;

    @SerializedName("user_name")
    private String userName;

    @SerializedName("from_user_id")
    private long fromUserId;

    @SerializedName("message_id")
    private long messageId;

    @SerializedName("marker_id")
    private long markerId;

    @SerializedName("content")
    private String content;

    /**
     * Coordinates as a list of doubles; no position is derived from them in this class.
     */
    @SerializedName("lng_lat")
    private List<Double> lngLat;

    @SerializedName("image")
    private String image;

    @SerializedName("created_at")
    private String createdAt;


    /**
     * The only field without a serialized name. Callers assign it through setType, and getType
     * returns it.
     */
    private int type;

    public String getContent() {
        return content;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public long getFromUserId() {
        return fromUserId;
    }

    public String getImage() {
        return image;
    }

    public List<Double> getLngLat() {
        return lngLat;
    }

    public long getMarkerId() {
        return markerId;
    }

    public long getMessageId() {
        return messageId;
    }

    public int getType() {
        return type;
    }

    public String getUserName() {
        return userName;
    }

    public boolean isStatus() {
        return status;
    }

    /**
     * Lets callers replace the parsed content, for example after reformatting it for display.
     */
    public void setContent(String content) {
        this.content = content;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setType(int type) {
        this.type = type;
    }
}
