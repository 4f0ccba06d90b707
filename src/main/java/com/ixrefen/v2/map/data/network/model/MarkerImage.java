/*
 * A Gson-mapped image attached to a marker, holding the marker id, the URL, a title, a creation
 * time and the image's own id.
 */
package com.ixrefen.v2.map.data.network.model;

import com.google.gson.annotations.SerializedName;

public class MarkerImage {
    @SerializedName("marker_id")
    public int markerId;
    @SerializedName("image_url")
    public String imageUrl;
    @SerializedName("image_title")
    public String imageTitle;
    @SerializedName("created_at")
    public String createdAt;
    @SerializedName("id")
    public int id;
}
