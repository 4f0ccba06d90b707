/*
 * Request body for geocoding a description with at most limit results. toJson builds the same two
 * properties by hand as a Gson JsonObject, using the same keys as the SerializedName names.
 */
package com.ixrefen.v2.map.data.network.model.request;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

public class GeoCodingRequest {

    @SerializedName("description")
    public String description;

    @SerializedName("limit")
    public int limit;

    public GeoCodingRequest(String description, int limit) {
        this.description = description;
        this.limit = limit;
    }

    public JsonObject toJson() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("description", description);
        jsonObject.addProperty("limit", limit);
        return jsonObject;
    }
}
