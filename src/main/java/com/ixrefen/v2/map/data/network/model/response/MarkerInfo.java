/*
 * Pairs an integer marker type with an optional MyMarker, and turns itself into and out of a JSON
 * string using a Gson instance the caller supplies. toJsonString and fromJson both go through the
 * same keys, "type" and "my_marker", so a string made by one is read back by the other.
 */
package com.ixrefen.v2.map.data.network.model.response;

import com.google.gson.annotations.SerializedName;
import com.google.gson.Gson;
import com.ixrefen.v2.map.data.network.model.MyMarker;
import com.ixrefen.v2.map.ui.marker.MarkerCallbacks;

import timber.log.Timber;

public class MarkerInfo implements MarkerCallbacks {
    @SerializedName("type")
    private int type = 0;

    @SerializedName("my_marker")
    private MyMarker myMarker;

    public MarkerInfo(int type) {
        this.type = type;
    }

    /**
     * Any exception during parsing is caught: the input string is logged at debug level and null
     * is returned, so callers must check for null.
     */
    public static MarkerInfo fromJson(String json, Gson gson) {
        try {
            return gson.fromJson(json, MarkerInfo.class);
        } catch (Exception e) {
            Timber.d("Snippet: " + json);
            return null;
        }
    }

    public MyMarker getMyMarker() {
        return myMarker;
    }

    public int getType() {
        return type;
    }

    public void setMyMarker(MyMarker myMarker) {
        this.myMarker = myMarker;
    }

    public String toJsonString(Gson gson) {
        return gson.toJson(this);
    }

    @Override
    public String toString() {
        return "MarkerInfo{" +
                "type=" + type +
                ", myMarker=" + myMarker +
                '}';
    }
}
