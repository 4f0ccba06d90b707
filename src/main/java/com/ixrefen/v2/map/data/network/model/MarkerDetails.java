/*
 * The full detail record for one marker as Gson reads it. Flat counters and timestamps sit next to
 * nested objects for the type, an address-style description, the owning user, the images and the
 * comments. Nested static classes mirror the JSON sub-objects, and lngLat arrives as a list of
 * strings, unlike the numeric list in MyMarker.
 */
package com.ixrefen.v2.map.data.network.model;

import com.google.gson.annotations.SerializedName;
import com.ixrefen.v2.map.data.network.model.request.UpdateUserInfoRequest;

import java.util.List;

public class MarkerDetails {
    @SerializedName("foursquare_id")
    public String foursquareId;
    /**
     * Mapped from the key _id rather than id.
     */
    @SerializedName("_id")
    public int id;
    @SerializedName("like_count")
    public int likeCount;
    @SerializedName("name")
    public String name;
    @SerializedName("created_at")
    public String createdAt;
    @SerializedName("status")
    public String status;
    @SerializedName("count_rating")
    public int ratingCount;
    /**
     * The average rating as a float, read from rating_point. ratingCount holds how many ratings
     * there are.
     */
    @SerializedName("rating_point")
    public float starPoint;
    @SerializedName("updated_at")
    public String updatedAt;
    @SerializedName("user_id")
    public int userId;
    @SerializedName("dislike_count")
    public int dislikeCount;
    @SerializedName("marker_type_id")
    public int markerTypeId;

    /**
     * The marker's category as a nested object with a name, a code and an id.
     */
    @SerializedName("type")
    public Type type;

    @SerializedName("description")
    public Description description;

    @SerializedName("user")
    public UserInfo user;
    /**
     * Parsed from the key image as a list of Image entries, each with its own URL, id and title.
     */
    @SerializedName("image")
    public List<Image> image;

    @SerializedName("comment_total")
    public int commentCount;

    /**
     * An embedded list of comments. commentCount comes separately from comment_total and may
     * exceed this list's size.
     */
    @SerializedName("comment")
    public List<Comment> comment;

    /**
     * Coordinates as strings; callers must parse them before building a position.
     */
    @SerializedName("lng_lat")
    public List<String> lngLat;

    /**
     * Labels itself Data and leaves out ratingCount and commentCount.
     */
    @Override
    public String toString() {
        return "Data{" +
                "id=" + id +
                ", foursquareId='" + foursquareId + '\'' +
                ", likeCount=" + likeCount +
                ", name='" + name + '\'' +
                ", description=" + description +
                ", user=" + user +
                ", markerTypeId=" + markerTypeId +
                ", type=" + type +
                ", ratingPoint=" + starPoint +
                ", dislikeCount=" + dislikeCount +
                ", status='" + status + '\'' +
                ", createdAt='" + createdAt + '\'' +
                ", updatedAt='" + updatedAt + '\'' +
                ", userId=" + userId +
                ", lngLat=" + lngLat +
                ", image=" + image +
                ", comment=" + comment +
                '}';
    }

    /**
     * One image entry with its URL, numeric id and title.
     */
    public static class Image {
        @SerializedName("image_url")
        public String imageUrl;
        @SerializedName("id")
        public int id;

        @SerializedName("image_title")
        public String imageTitle;
    }

    /**
     * The address and review parts of a marker: house number, street, district, province, phone
     * and review text. phone is a string so its formatting is preserved.
     */
    public static class Description {
        @SerializedName("address")
        public String address;
        @SerializedName("number")
        public String number;

        @SerializedName("street")
        public String street;

        @SerializedName("district")
        public String district;

        @SerializedName("province")
        public String province;

        @SerializedName("info_review")
        public String infoReview;

        @SerializedName("updated_at")
        public String updatedAt;

        @SerializedName("phone")
        public String phone;

        @Override
        public String toString() {
            return "Description{" +
                    "address='" + address + '\'' +
                    ", number='" + number + '\'' +
                    ", street='" + street + '\'' +
                    ", district='" + district + '\'' +
                    ", province='" + province + '\'' +
                    ", infoReview='" + infoReview + '\'' +
                    ", updatedAt='" + updatedAt + '\'' +
                    ", phone=" + phone +
                    '}';
        }
    }

    /**
     * A nested comment whose user object is parsed into UpdateUserInfoRequest and stored as userX.
     */
    public static class Comment {
        @SerializedName("id")
        public int id;
        @SerializedName("content")
        public String content;
        @SerializedName("user")
        public UpdateUserInfoRequest userX;
    }

    /**
     * The marker category: a display name, a code and a numeric id.
     */
    public static class Type {
        @SerializedName("name")
        public String name;
        @SerializedName("code")
        public String code;
        @SerializedName("id")
        public int id;
    }
}
