/*
 * Gson target for a geocoding reply: an integer "code" and a list of GeocodeDetails under
 * "locations".
 */
package com.ixrefen.v2.map.data.network.model.response;

import com.google.gson.annotations.SerializedName;
import com.ixrefen.v2.map.data.network.model.GeocodeDetails;

import java.util.List;

public class GeoCodingResponse {
    @SerializedName("code")
    public int code;
    @SerializedName("locations")
    public List<GeocodeDetails> locations;

    /**
     * When a key is absent, code stays 0 and locations stays null.
     */
    public GeoCodingResponse() {
    }

    public int getCode() {
        return code;
    }

    public List<GeocodeDetails> getLocations() {
        return locations;
    }

    /**
     * The list prints through its own toString, so each GeocodeDetails shows however that class
     * formats itself.
     */
    @Override
    public String toString() {
        return "GeoCodingResponse{" +
                "code=" + code +
                ", locations=" + locations +
                '}';
    }
}
