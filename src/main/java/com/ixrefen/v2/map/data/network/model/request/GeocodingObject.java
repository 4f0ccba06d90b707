/*
 * Builds the JSON object for a suggestion request from a search text, a result limit and an
 * optional position.
 */
package com.ixrefen.v2.map.data.network.model.request;

import com.google.gson.JsonObject;

public class GeocodingObject {

    public static JsonObject getSuggestionsRequest(String description, int limit, double lon, double lat) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("description", description);
        jsonObject.addProperty("limit", limit);
        // A zero in either coordinate drops both: lon 105.8 with lat 0 sends only description and
        // limit.
        if (lon != 0 && lat != 0) {
            jsonObject.addProperty("lon", lon);
            jsonObject.addProperty("lat", lat);
        }
        return jsonObject;
    }
}
