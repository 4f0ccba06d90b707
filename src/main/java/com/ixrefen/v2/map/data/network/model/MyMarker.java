/*
 * A map marker as Gson reads it: id, name, type, owner, votes, rating, coordinates, foursquare
 * fields, icon styling and vehicle types. Position and colour are derived from the raw fields.
 * getLatLng caches a LatLng built from the lngLat list unless setLatLng supplied one first, and
 * getColor parses the icon background string. Equality uses only the id.
 */
package com.ixrefen.v2.map.data.network.model;

import android.graphics.Color;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.mapbox.mapboxsdk.geometry.LatLng;

import java.util.List;

public class MyMarker {
    @SerializedName("id")
    public String id;
    @SerializedName("name")
    public String name;
    @SerializedName("marker_type_code")
    public String markerTypeCode;
    @SerializedName("marker_type_id")
    public int markerTypeId;
    @SerializedName("user_id")
    public int userId;
    @SerializedName("user_name")
    public String userName;
    @SerializedName("like_count")
    public int likeCount;
    @SerializedName("dislike_count")
    public int dislikeCount;

    @SerializedName("rating_point")
    public float ratingPoint;
    /**
     * Order is longitude then latitude. getLatLng reads index 1 as latitude and index 0 as
     * longitude, so [105.8, 21.0] gives LatLng(21.0, 105.8).
     */
    @SerializedName("lng_lat")
    public List<Double> lngLat;

    @SerializedName("marker_type_name")
    public String markerTypeName;
    @SerializedName("user_full_name")
    public String userFullName;
    @SerializedName("user_email")
    public String userEmail;
    @SerializedName("look_type")
    public String looktype;

    @SerializedName("moving_speed")
    public int movingSpeed;
    @SerializedName("count_rating")
    public int countRating;
    @SerializedName("foursquare_cats")
    public String foursquareCats;
    @SerializedName("foursquare_icons")
    public String foursquareIcons;
    @SerializedName("icon_url")
    public String iconUrl;
    @SerializedName("icon_bg_corlor")
    public String iconBgCorlor;

    /**
     * transient, so Gson neither reads nor writes it. It holds the cached or assigned position.
     */
    private transient LatLng latLng;

    /**
     * Vehicle type names parsed from for_vehicle_types; this class does not interpret them.
     */
    @SerializedName("for_vehicle_types")
    public List<String> vehicleTypes;

    /**
     * Two markers are equal when their id strings match, whatever their positions or counts. The
     * id of the other marker must be non-null, since equals is called on it.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof MyMarker) {
            MyMarker s = (MyMarker) o;
            return s.id.equals(this.id);
        }
        return false;
    }

    /**
     * Parses iconBgCorlor as an Android colour string and uses a fixed default when it is null or
     * empty. Color.parseColor throws IllegalArgumentException on a malformed value.
     */
    public int getColor() {
        return Color.parseColor(TextUtils.isEmpty(iconBgCorlor) ? "#FBC82E" : iconBgCorlor);
    }

    /**
     * On first call, builds the position from lngLat, which then needs at least two entries. If
     * setLatLng ran first, as AlertPoint does, lngLat is never read.
     */
    public LatLng getLatLng() {
        if (latLng == null) {
            latLng = new LatLng(lngLat.get(1), lngLat.get(0));
        }
        return latLng;
    }

    /**
     * Replaces the cached position; getLatLng returns it instead of deriving one from lngLat.
     */
    public void setLatLng(LatLng latLng) {
        this.latLng = latLng;
    }

    /**
     * Prints the cached latLng under the label destination. The value is null until getLatLng or
     * setLatLng has run.
     */
    @Override
    public String toString() {
        return "MyMarker{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", markerTypeCode='" + markerTypeCode + '\'' +
                ", markerTypeId=" + markerTypeId +
                ", userId=" + userId +
                ", userName='" + userName + '\'' +
                ", likeCount=" + likeCount +
                ", dislikeCount=" + dislikeCount +
                ", ratingPoint=" + ratingPoint +
                ", lngLat=" + lngLat +
                ", markerTypeName='" + markerTypeName + '\'' +
                ", userFullName='" + userFullName + '\'' +
                ", userEmail='" + userEmail + '\'' +
                ", movingSpeed=" + movingSpeed +
                ", countRating=" + countRating +
                ", foursquareCats='" + foursquareCats + '\'' +
                ", foursquareIcons='" + foursquareIcons + '\'' +
                ", iconUrl='" + iconUrl + '\'' +
                ", iconBgCorlor='" + iconBgCorlor + '\'' +
                ", destination=" + latLng +
                '}';
    }

}
