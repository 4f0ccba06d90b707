/*
 * Wraps one search keyword, set only through the constructor and sent under the JSON key
 * "keywork".
 */
package com.ixrefen.v2.map.data.network.model.request;

import com.google.gson.annotations.SerializedName;

public class ReportSearchingRequest {

    public ReportSearchingRequest(String keyword) {
        this.keyword = keyword;
    }

    @SerializedName("keywork")
    private String keyword;
}
