/*
 * Report body whose string fields callers set directly. As a RequestObject it becomes JSON through
 * toJsonObject, where the default Gson leaves out any field still null. newLat and newLng travel
 * as strings, not numbers.
 */
package com.ixrefen.v2.map.data.network.model.request;

import com.google.gson.annotations.SerializedName;

public class ReportRequest extends RequestObject {

    @SerializedName("description_info_review")
    public String descriptionInfoReview;

    @SerializedName("description_addess")
    public String descriptionAddess;

    @SerializedName("description_number")
    public String descriptionNumber;

    @SerializedName("new_name")
    public String newName;

    @SerializedName("new_lat")
    public String newLat;

    @SerializedName("new_lng")
    public String newLng;

    @SerializedName("type")
    public String type;

    @SerializedName("id")
    public String id;


    @Override
    public RequestObject getThis() {
        return this;
    }

}
