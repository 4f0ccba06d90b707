/*
 * Represents one chat message. It holds the server's fields under snake_case keys plus four fields
 * without @SerializedName: a pending flag, a timestamp, a view type and a Uri. isOwner compares
 * the sender id with the signed-in user's id taken from the application session. getLatlng
 * converts the stored coordinate list into a Mapbox LatLng. Instances come from Gson or from the
 * Builder, whose private constructor copies each value across.
 */
package com.ixrefen.v2.map.data.network.model.response;

import android.net.Uri;

import com.google.gson.annotations.SerializedName;
import com.ixrefen.v2.map.IxrefenApplication;
import com.mapbox.mapboxsdk.geometry.LatLng;

import java.util.List;

public class OnMessageResponse {
    @SerializedName("id")
    private long id;
    @SerializedName("send_from")
    private long sendFrom;
    @SerializedName("user_name")
    private String userName;
    @SerializedName("user_avatar")
    private String userAvatar;
    @SerializedName("created_at")
    private String createdAt;
    @SerializedName("content")
    private String content;
    @SerializedName("marker_id")
    private String markerId;
    @SerializedName("lng_lat")
    private List<Double> lngLat;
    @SerializedName("image")
    private String image;
    @SerializedName("status")
    private boolean status;

    private boolean isPending;
    /**
     * Set only through the Builder; no setter for it appears in this class.
     */
    private long timestem;
    private int viewType;
    private Uri uri;

    /**
     * Walks IxrefenApplication.getInstance().getSession().getUserInfo() on every call, so it needs
     * a live application with a session holding user info. For example, a sendFrom of 42 against a
     * user id of 42 gives true.
     */
    public boolean isOwner() {
        return sendFrom == IxrefenApplication.getInstance().getSession().getUserInfo().id;
    }

    public String getContent() {
        return content;
    }

    /**
     * Kept as the raw string from the JSON; nothing here parses it into a date.
     */
    public String getCreatedAt() {
        return createdAt;
    }

    public long getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    /**
     * Only a list of exactly two elements is accepted, so [106.7, 10.5] becomes LatLng(10.5,
     * 106.7), and any other size returns null.
     */
    public LatLng getLatlng() {
        if (lngLat == null || lngLat.size() != 2) return null;
        // stored as [lng, lat]
        return new LatLng(lngLat.get(1), lngLat.get(0));
    }

    public List<Double> getLngLat() {
        return lngLat;
    }

    public String getMarkerId() {
        return markerId;
    }

    public long getSendFrom() {
        return sendFrom;
    }

    public long getTimestem() {
        return timestem;
    }

    public Uri getUri() {
        return uri;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public String getUserName() {
        return userName;
    }

    public int getViewType() {
        return viewType;
    }

    public boolean isPending() {
        return isPending;
    }

    /**
     * Here "status" is read as a boolean rather than the string used in other responses.
     */
    public boolean isStatus() {
        return status;
    }

    public void setContent(String val) {
        content = val;
    }

    public void setCreatedAt(String val) {
        createdAt = val;
    }

    public void setId(long val) {
        id = val;
    }

    public void setImage(String val) {
        image = val;
    }

    public void setLngLat(List<Double> val) {
        lngLat = val;
    }

    public void setMarkerId(String val) {
        markerId = val;
    }

    public void setPending(boolean pending) {
        isPending = pending;
    }

    /**
     * Takes an int, which is widened to the long field on assignment.
     */
    public void setSendFrom(int id) {
        sendFrom = id;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setUri(Uri val) {
        uri = val;
    }

    public void setUserAvatar(String val) {
        userAvatar = val;
    }

    public void setUserName(String val) {
        userName = val;
    }

    public void setViewType(int val) {
        viewType = val;
    }

    /**
     * Setter methods are named after their fields without a "set" prefix, and each returns this
     * for chaining. Fields not set keep 0, false or null.
     */
    public static final class Builder {
        private long id;
        private long sendFrom;
        private String userName;
        private String userAvatar;
        private String createdAt;
        private String content;
        private String markerId;
        private List<Double> lngLat;
        private String image;
        private boolean status;
        private boolean isPending;
        private long timestem;
        private int viewType;
        private Uri uri;

        public Builder() {
        }

        public OnMessageResponse build() {
            return new OnMessageResponse(this);
        }

        public Builder content(String val) {
            content = val;
            return this;
        }

        public Builder createdAt(String val) {
            createdAt = val;
            return this;
        }

        public Builder id(long val) {
            id = val;
            return this;
        }

        public Builder image(String val) {
            image = val;
            return this;
        }

        public Builder isPending(boolean val) {
            isPending = val;
            return this;
        }

        public Builder lngLat(List<Double> val) {
            lngLat = val;
            return this;
        }

        public Builder markerId(String val) {
            markerId = val;
            return this;
        }

        public Builder sendFrom(long val) {
            sendFrom = val;
            return this;
        }

        public Builder status(boolean val) {
            status = val;
            return this;
        }

        public Builder timestem(long val) {
            timestem = val;
            return this;
        }

        public Builder uri(Uri val) {
            uri = val;
            return this;
        }

        public Builder userAvatar(String val) {
            userAvatar = val;
            return this;
        }

        public Builder userName(String val) {
            userName = val;
            return this;
        }

        public Builder viewType(int val) {
            viewType = val;
            return this;
        }
    }

    /**
     * id, sendFrom and timestem are assigned directly and the rest go through setters; since each
     * setter only assigns, the result is the same.
     */
    private OnMessageResponse(Builder builder) {
        id = builder.id;
        sendFrom = builder.sendFrom;
        setUserName(builder.userName);
        setUserAvatar(builder.userAvatar);
        setCreatedAt(builder.createdAt);
        setContent(builder.content);
        setMarkerId(builder.markerId);
        setLngLat(builder.lngLat);
        setImage(builder.image);
        setStatus(builder.status);
        setPending(builder.isPending);
        timestem = builder.timestem;
        setViewType(builder.viewType);
        setUri(builder.uri);
    }
}
