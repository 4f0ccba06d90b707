/*
 * A response that adds a list of Photo items and a total count to the BaseResponse fields.
 */
package com.ixrefen.v2.map.data.network.model;

import com.google.gson.annotations.SerializedName;
import com.ixrefen.v2.map.data.network.model.response.BaseResponse;

import java.util.List;

public class MyPhotos extends BaseResponse {
    @SerializedName("photos")
    public List<Photo> photos;

    /**
     * Read separately from total, so it may differ from the size of photos.
     */
    @SerializedName("total")
    public int total;
}
