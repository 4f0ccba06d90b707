/*
 * A Gson-mapped comment on a marker, with ids, an embedded author summary, content, a timestamp
 * and an optional foursquare user. Image URLs arrive as one semicolon-separated string, and
 * getImageUrls splits them into a list.
 */
package com.ixrefen.v2.map.data.network.model;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;
import java.util.List;

public class MarkerComment {
    @SerializedName("marker_id")
    public int markerId;
    @SerializedName("user_id")
    public int userId;
    @SerializedName("user")
    public UserCommentInfo user;
    /**
     * Private and holds every image URL in one string; read it through getImageUrls.
     */
    @SerializedName("image_url")
    private String imageUrl;
    @SerializedName("content")
    public String content;
    @SerializedName("created_at")
    public String createdAt;
    @SerializedName("foursquare_user")
    public String fourSquareUser;

    /**
     * Splits the stored string on semicolons. For example, "a.jpg;b.jpg" gives [a.jpg, b.jpg]. The
     * list from Arrays.asList has a fixed size, so adding or removing entries throws. When no URL
     * was received, it returns null rather than an empty list.
     */
    public List<String> getImageUrls() {
        if (imageUrl != null)
            return Arrays.asList(imageUrl.split(";"));
        return null;
    }

    @Override
    public String toString() {
        return "MarkerComment{" + "markerId=" + markerId + ", userId=" + userId + ", user=" + user + ", imageUrl='" + imageUrl + '\'' + ", content='" + content + '\'' + ", createdAt='" + createdAt + '\'' + ", fourSquareUser='" + fourSquareUser + '\'' + '}';
    }

    /**
     * The author details embedded under the user key: email, full name and avatar.
     */
    public static class UserCommentInfo {
        @SerializedName("email")
        public String email;
        @SerializedName("full_name")
        public String fullName;
        @SerializedName("avatar")
        public String avatar;
    }
}
