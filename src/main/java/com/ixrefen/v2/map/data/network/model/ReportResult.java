/*
 * A like/dislike result that adds two flags to the BaseResponse fields.
 */
package com.ixrefen.v2.map.data.network.model;

import com.google.gson.annotations.SerializedName;
import com.ixrefen.v2.map.data.network.model.response.BaseResponse;

public class ReportResult extends BaseResponse {

    @SerializedName("liked")
    public boolean liked;
    @SerializedName("disliked")
    public boolean disliked;

    /**
     * Also prints the success and message fields inherited from BaseResponse.
     */
    @Override
    public String toString() {
        return "ReportResult{" + "liked=" + liked + ", disliked=" + disliked + ", success=" + success + ", message=" + message + '}';
    }
}
